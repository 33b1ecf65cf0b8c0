/*
 * Unbinds a card by sending its id and a signature after the base parameters, with an untyped
 * BaseResp<Object> reply.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：解绑银行卡，带支付密码签名
 */
public class PayUnbindCardReq extends BaseReq<Object> {
    private final String id;
    private final String sign;

    public PayUnbindCardReq(String id, String sign) {
        this.id = id;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/unbindCard";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The keys id and sign match the field names, and this class neither combines nor checks
        // the two values.
        return super.getParams()
                .append("id", id)
                .append("sign", sign);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
