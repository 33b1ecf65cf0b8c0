/*
 * Verifies an SMS code: the business type, phone and entered code are appended to the base
 * parameters and posted to the check path, with the reply decoded as a BaseResp carrying a string.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 校验短信验证码
 */
public class SmsCheckReq extends BaseReq<String> {
    private final String bizType;
    private final String phone;
    private final String code;

    public SmsCheckReq(String bizType, String phone, String code) {
        this.bizType = bizType;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/sms/check";
    }

    @Override
    public TioMap<String, String> getParams() {
        // All keys are lowercase ("biztype", "mobile", "code"), and the phone field goes out as
        // "mobile".
        return super.getParams()
                .append("biztype", bizType)
                .append("mobile", phone)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
