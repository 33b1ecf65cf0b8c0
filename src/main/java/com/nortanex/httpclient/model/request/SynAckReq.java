/*
 * Acknowledges message sync up to a record id: the id is sent as "ridmax" to the ack path, and the
 * reply is decoded as a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 同步确认：ridMax 及之前的消息已同步
 */
public class SynAckReq extends BaseReq<String> {
    /**
     * Held as a string, while SynItemBean exposes ridMax as a long, so a value taken from there
     * needs converting first.
     */
    private final String ridMax;

    public SynAckReq(String ridMax) {
        this.ridMax = ridMax;
    }

    @Override
    public String getPath() {
        return "/chat/synAck";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams().append("ridmax", ridMax);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
