/*
 * Assembles a HandshakeReq from device details gathered by DeviceInfo, the given token, client id
 * and push info. It signs selected fields plus a nonce.
 */
package app.net;

import android.app.Application;

import androidx.annotation.Nullable;

import com.nortanex.imclient.model.DeviceType;
import com.nortanex.imclient.model.body.HandshakeReq;

/**
 * 握手构建器
 */
public class HandshakeBuilder {

    public static HandshakeReq buildHandshakeReq(
            String cid,
            String token,
            String nonce,
            @Nullable String jpushinfo // jpush信息
    ) {
        Application app = AppContext.getApp();
        String imei = null;
        String appversion = null;
        String resolution = null;
        String operator = null;
        String size = null;

        // Without an application object, every device field except the model and type stays null.
        if (app != null) {
            imei = DeviceInfo.getImei(app);
            appversion = DeviceInfo.getAppVersionName(app);
            resolution = DeviceInfo.getScreenSize(app);
            operator = DeviceInfo.getOperator(app);
            size = DeviceInfo.getScreenInches(app);
        }

        HandshakeReq.MobileInfo mobileInfo = new HandshakeReq.MobileInfo();
        mobileInfo.devicetype = DeviceType.ANDROID.getValue();
        mobileInfo.deviceinfo = DeviceInfo.getDeviceModel();
        mobileInfo.imei = imei;
        mobileInfo.appversion = appversion;
        mobileInfo.cid = cid;
        mobileInfo.resolution = resolution;
        mobileInfo.size = size;
        mobileInfo.operator = operator;

        HandshakeReq handshakeReq = new HandshakeReq();
        handshakeReq.token = token;
        handshakeReq.devicetype = DeviceType.ANDROID.getValue();
        handshakeReq.mobileInfo = mobileInfo;
        // Signs token, imei, device model, device type, cid and nonce concatenated in that order
        // with no separators. A null field enters the string as the text "null", and changing the
        // order or the set of fields changes the signature.
        handshakeReq.sign = SignUtils.sign(handshakeReq.token + mobileInfo.imei + mobileInfo.deviceinfo +
                mobileInfo.devicetype + mobileInfo.cid + nonce);
        // jpushinfo is set after signing and is not part of the signed string.
        handshakeReq.jpushinfo = jpushinfo;
        return handshakeReq;
    }
}
