/*
 * Runs the server check made before an SMS code is sent, passing the business type and phone
 * number and reading back a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 发送短信验证码之前的检查
 */
public class SmsBeforeCheckReq extends BaseReq<String> {
    /**
     * Sent as "biztype", the same key the SMS send and check requests use.
     */
    private final String bizType;
    /**
     * Sent under the key "mobile".
     */
    private final String phone;

    public SmsBeforeCheckReq(String bizType, String phone) {
        this.bizType = bizType;
        this.phone = phone;
    }

    @Override
    public String getPath() {
        return "/sms/beforeCheck";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("biztype", bizType)
                .append("mobile", phone);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
