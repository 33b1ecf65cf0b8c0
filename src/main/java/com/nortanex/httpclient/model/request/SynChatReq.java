/*
 * Requests messages missed while offline: one id is sent as "ridmin", and the reply is decoded as
 * a SynChatResp listing the changed chats.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.SynChatResp;

import java.lang.reflect.Type;

/**
 * 同步会话：离线期间的消息（ridMin 之后的，为空时从上次 ack 起）
 */
public class SynChatReq extends BaseReq<SynChatResp> {
    private final String ridMin;

    public SynChatReq(String ridMin) {
        this.ridMin = ridMin;
    }

    @Override
    public String getPath() {
        return "/chat/synChat";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appended as given, with no check here for a null or empty ridMin.
        return super.getParams().append("ridmin", ridMin);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SynChatResp>>() {
        }.getType();
    }
}
