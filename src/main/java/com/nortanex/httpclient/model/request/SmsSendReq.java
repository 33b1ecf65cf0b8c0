/*
 * Asks the server to send an SMS code for a business type and phone, passing a ticket along, and
 * reads back a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 发送短信验证码
 */
public class SmsSendReq extends BaseReq<String> {
    private final String bizType;
    private final String phone;
    /**
     * Passed through as given under the key "ticket"; this class neither builds nor checks it.
     */
    private final String ticket;

    public SmsSendReq(String bizType, String phone, String ticket) {
        this.bizType = bizType;
        this.phone = phone;
        this.ticket = ticket;
    }

    @Override
    public String getPath() {
        return "/sms/send";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The phone field goes as "mobile", while the business type uses the lowercase key
        // "biztype" shared with the other SMS requests.
        return super.getParams()
                .append("biztype", bizType)
                .append("mobile", phone)
                .append("ticket", ticket);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
