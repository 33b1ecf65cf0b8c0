/*
 * Triggers the reset-password verification SMS with no parameters beyond the base set, reading the
 * reply as BaseResp<Object> so no specific model is bound.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

/**
 * 钱包：找回支付密码的验证码，发到实名手机号
 */
public class PayResetPayPwdSmsReq extends BaseReq<Object> {

    @Override
    public String getPath() {
        return "/pay/resetPayPwdSms";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
