/*
 * Registration calls, each built the same way: create one request object from the arguments, tag
 * it with this instance, and run it with executeCacheAsync, which hands the result to the caller's
 * callback. Covers phone registration, email registration with nickname, sending an SMS code, and
 * an SMS pre-send check.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PhoneRegisterBindEmailReq;
import com.nortanex.httpclient.model.request.PhoneRegisterReq;
import com.nortanex.httpclient.model.request.SmsBeforeCheckReq;
import com.nortanex.httpclient.model.request.SmsSendReq;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * 注册相关接口
 */
public class RegisterApi extends BaseRequestApi {

    public RegisterApi() {
        // Always passes false to BaseRequestApi, so no caller can choose that flag.
        super(false);
    }

    @Override
    public void register(String birdCode, String phone, String password, String verifyKey, String verifyCode, BaseCallback<PhoneRegisterResp> callback) {
        // Argument order differs from this method's: birdCode, password, verifyKey, phone, then
        // verifyCode.
        BaseReq<PhoneRegisterResp> phoneRegisterReq = new PhoneRegisterReq(
                birdCode,
                password,
                verifyKey,
                phone,
                verifyCode
        );
        // All four methods use this instance as the cancel tag.
        phoneRegisterReq.setCancelTag(this);
        phoneRegisterReq.executeCacheAsync(callback);
    }

    @Override
    public void registerWithEmail(String email, String code, String nickname, String password, BaseCallback<PhoneRegisterBindEmailResp> callback) {
        BaseReq<PhoneRegisterBindEmailResp> phoneRegisterBindEmailReq = new PhoneRegisterBindEmailReq(
                email,
                code,
                nickname,
                password
        );
        phoneRegisterBindEmailReq.setCancelTag(this);
        phoneRegisterBindEmailReq.executeCacheAsync(callback);
    }

    @Override
    public void sendSmsCode(String countryCode, String phone, String countryName, BaseCallback<String> callback) {
        // countryName is passed on with the code and phone; checkSmsBeforeSend sends only the code
        // and phone.
        BaseReq<String> smsSendReq = new SmsSendReq(countryCode, phone, countryName);
        smsSendReq.setCancelTag(this);
        smsSendReq.executeCacheAsync(callback);
    }

    @Override
    public void checkSmsBeforeSend(String countryCode, String phone, BaseCallback<String> callback) {
        BaseReq<String> smsBeforeCheckReq = new SmsBeforeCheckReq(countryCode, phone);
        smsBeforeCheckReq.setCancelTag(this);
        smsBeforeCheckReq.executeCacheAsync(callback);
    }
}
