/*
 * Submits a card binding: seven strings are appended in a fixed order after the base parameters
 * and sent to the bind-card path, with the reply data left as a generic Object.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：绑定银行卡（信用卡另带有效期和安全码）
 */
public class PayBindCardReq extends BaseReq<Object> {
    private final String cardNo;
    /**
     * Expiry and cvv are appended like every other field, so this class has no separate path for
     * cards that lack them.
     */
    private final String expiry;
    private final String cvv;
    private final String name;
    private final String idNumber;
    private final String phone;
    private final String code;

    public PayBindCardReq(String cardNo, String expiry, String cvv, String name, String idNumber, String phone, String code) {
        this.cardNo = cardNo;
        this.expiry = expiry;
        this.cvv = cvv;
        this.name = name;
        this.idNumber = idNumber;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/pay/bindCard";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("cardNo", cardNo)
                .append("expiry", expiry)
                .append("cvv", cvv)
                .append("name", name)
                .append("idNumber", idNumber)
                .append("phone", phone)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        // With BaseResp<Object>, Gson fills the data with its default structures such as maps,
        // lists or strings, not with a project type.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
