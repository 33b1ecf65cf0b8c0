/*
 * Requests a client token for a business type: the type string is appended as bizType, and the
 * reply is parsed as BaseResp<PayGetClientTokenResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayGetClientTokenResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

/**
 * 钱包：获取客户端 token
 */
public class PayGetClientTokenReq extends BaseReq<PayGetClientTokenResp> {
    /**
     * 业务类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BizType {
    }

    private final String bizType;

    /**
     * The BizType annotation on this argument has source retention and declares no members. It is
     * gone after compiling, so nothing checks the value passed in.
     */
    public PayGetClientTokenReq(@BizType String bizType) {
        this.bizType = bizType;
    }

    @Override
    public String getPath() {
        return "/pay/getClientToken";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("bizType", bizType);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayGetClientTokenResp>>() {
        }.getType();
    }
}
