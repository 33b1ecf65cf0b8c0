/*
 * Opens a wallet with real-name details: name, id number and phone are appended in that order to
 * the base parameters, and the reply data is a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：实名开通钱包
 */
public class PayOpenReq extends BaseReq<String> {
    private final String name;
    private final String idNumber;
    private final String phone;

    /**
     * All three values are stored as given; no trimming or validation happens before they are
     * sent.
     */
    public PayOpenReq(String name, String idNumber, String phone) {
        this.name = name;
        this.idNumber = idNumber;
        this.phone = phone;
    }

    @Override
    public String getPath() {
        return "/pay/open";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("name", name)
                .append("idNumber", idNumber)
                .append("phone", phone);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
