/*
 * Describes a call to /chat/actChat that sends the target user's uid and expects a BaseResp
 * wrapping ActChatResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ActChatResp;

import java.lang.reflect.Type;

/**
 * 激活与某用户的会话（没有则建立）
 */
public class ActChatReq extends BaseReq<ActChatResp> {
    private final String touid;

    public ActChatReq(String touid) {
        this.touid = touid;
    }

    @Override
    public String getPath() {
        return "/chat/actChat";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds touid on top of the common parameters the base request supplies.
        return super.getParams().append("touid", touid);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument that a class literal would
        // erase, so Gson can build the nested ActChatResp.
        return new TypeToken<BaseResp<ActChatResp>>() {
        }.getType();
    }
}
