/*
 * Requests a binding verification code for a given phone number, sending the phone as the only
 * added parameter and reading an untyped reply.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：绑卡短信验证码，发到银行预留手机号
 */
public class PayBindCardSmsReq extends BaseReq<Object> {
    private final String phone;

    /**
     * The phone number is stored unchanged; no format check happens before it is appended.
     */
    public PayBindCardSmsReq(String phone) {
        this.phone = phone;
    }

    @Override
    public String getPath() {
        return "/pay/bindCardSms";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("phone", phone);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
