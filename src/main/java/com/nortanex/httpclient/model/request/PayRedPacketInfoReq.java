/*
 * Looks up a red packet by id, adding only the id to the base parameters and parsing the reply as
 * PayRedPacketInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayRedPacketInfoResp;

import java.lang.reflect.Type;

/**
 * 红包：红包信息
 */
public class PayRedPacketInfoReq extends BaseReq<PayRedPacketInfoResp> {
    private final String id;

    public PayRedPacketInfoReq(String id) {
        this.id = id;
    }

    @Override
    public String getPath() {
        return "/pay/redPacketInfo";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("id", id);
    }

    @Override
    public Type getResponseType() {
        // The grab request uses the same response type, so changes to PayRedPacketInfoResp affect
        // both calls.
        return new TypeToken<BaseResp<PayRedPacketInfoResp>>() {
        }.getType();
    }
}
