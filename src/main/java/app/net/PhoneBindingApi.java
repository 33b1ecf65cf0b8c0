/*
 * Account calls for binding a phone or email, sending a verification code and fetching the current
 * user. Each call builds a request object, tags it with this instance as its cancel tag, and runs
 * it asynchronously with the caller's callback.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.BindEmailReq;
import com.nortanex.httpclient.model.request.BindPhoneReq;
import com.nortanex.httpclient.model.request.SmsSendReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.BindPhoneResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

public class PhoneBindingApi extends AccountApi {

    public PhoneBindingApi() {
        super(false);
    }

    @Override
    public void bindPhone(String phone, String phoneCode, String password, String smsCode, BaseCallback<BindPhoneResp> callback) {
        BaseReq<BindPhoneResp> req = new BindPhoneReq(phone, phoneCode, password, smsCode);
        // The cancel tag ties the request to this object, so requests started here can be
        // cancelled through it.
        req.setCancelTag(this);
        req.executeCacheAsync(callback);
    }

    @Override
    public void bindEmail(String email, String pwd, String code, BaseCallback<String> callback) {
        BaseReq<String> req = new BindEmailReq(email, pwd, code);
        req.setCancelTag(this);
        req.executeCacheAsync(callback);
    }

    @Override
    public void sendSmsCode(String cate_id, String mobile_or_email, BaseCallback<String> callback) {
        // The request's third argument is passed as null.
        BaseReq<String> req = new SmsSendReq(cate_id, mobile_or_email, null);
        req.setCancelTag(this);
        req.executeCacheAsync(callback);
    }

    @Override
    public void getUserInfo(BaseCallback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.setCancelTag(this);
        // Unlike the other three calls, fetching user info uses executeAsync rather than
        // executeCacheAsync.
        req.executeAsync(callback);
    }
}
