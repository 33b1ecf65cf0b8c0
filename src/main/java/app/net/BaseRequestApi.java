/*
 * Declares the registration requests as abstract methods: phone sign-up, email sign-up, sending an
 * SMS code and a check before sending it. Each method reports through a BaseCallback typed with
 * the response it expects.
 */
package app.net;

import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * 注册相关接口
 */
public abstract class BaseRequestApi extends BaseNetPresenter {

    /**
     * useCache is handed on to BaseNetPresenter's flag constructor.
     */
    public BaseRequestApi(boolean useCache) {
        super(useCache);
    }

    /**
     * 手机号注册
     *
     * @param birdCode   邀请码
     * @param phone      手机号
     * @param password   密码
     * @param verifyKey  昵称
     * @param verifyCode 短信验证码
     */
    public abstract void register(String birdCode, String phone, String password, String verifyKey, String verifyCode, BaseCallback<PhoneRegisterResp> callback);

    /**
     * 邮箱注册
     */
    public abstract void registerWithEmail(String email, String code, String nickname, String password, BaseCallback<PhoneRegisterBindEmailResp> callback);

    /**
     * 发送验证码
     */
    public abstract void sendSmsCode(String countryCode, String phone, String countryName, BaseCallback<String> callback);

    /**
     * 发送验证码之前的检查
     */
    public abstract void checkSmsBeforeSend(String countryCode, String phone, BaseCallback<String> callback);
}
