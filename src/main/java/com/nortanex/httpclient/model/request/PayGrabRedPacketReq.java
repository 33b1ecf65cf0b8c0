/*
 * Claims a red packet by id and reads the reply as PayRedPacketInfoResp, the same data type that
 * the red packet info request returns.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayRedPacketInfoResp;

import java.lang.reflect.Type;

/**
 * 红包：领取红包
 */
public class PayGrabRedPacketReq extends BaseReq<PayRedPacketInfoResp> {
    private final String id;

    public PayGrabRedPacketReq(String id) {
        this.id = id;
    }

    @Override
    public String getPath() {
        return "/pay/grabRedPacket";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Only the packet id is added to the base parameters, so the grab and info requests differ
        // just in path.
        return super.getParams()
                .append("id", id);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayRedPacketInfoResp>>() {
        }.getType();
    }
}
