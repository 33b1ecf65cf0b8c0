package app.net;

import com.nortanex.httpclient.model.response.BindPhoneResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 账号相关接口
 */
public abstract class AccountApi extends BaseNetPresenter {

    public AccountApi(boolean useCache) {
        super(useCache);
    }

    /**
     * 绑定手机
     *
     * @param countryCode 国家码
     * @param phone       手机号
     * @param pwd         密码
     * @param code        验证码
     */
    public abstract void bindPhone(String countryCode, String phone, String pwd, String code, BaseCallback<BindPhoneResp> callback);

    /**
     * 绑定邮箱
     *
     * @param email 邮箱号
     * @param pwd   密码
     * @param code  验证码
     */
    public abstract void bindEmail(String email, String pwd, String code, BaseCallback<String> callback);

    /**
     * 发送绑定手机的验证码
     *
     * @param countryCode 国家码
     * @param phone       手机号
     */
    public abstract void sendSmsCode(String countryCode, String phone, BaseCallback<String> callback);

    /**
     * 请求个人信息接口
     */
    public abstract void getUserInfo(BaseCallback<UserCurrResp> callback);
}
