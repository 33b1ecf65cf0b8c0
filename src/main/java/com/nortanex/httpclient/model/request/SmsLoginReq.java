/*
 * Logs in with phone and SMS code; unlike the other SMS requests, it decodes the reply as a
 * BaseResp holding UserCurrResp, the signed-in user's record.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

/**
 * 短信验证码登录
 */
public class SmsLoginReq extends BaseReq<UserCurrResp> {
    private final String phone;
    private final String code;

    public SmsLoginReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/login/sms";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The phone is sent as "mobile" and the code as "code", the same keys the SMS check
        // request uses.
        return super.getParams()
                .append("mobile", phone)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }
}
