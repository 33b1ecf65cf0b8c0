/*
 * Describes a call to /chat/chatInfo that sends one chat link id and expects a BaseResp wrapping
 * WxChatItemInfoResp, a type taken from the IM client model rather than this package's responses.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import java.lang.reflect.Type;

/**
 * 会话信息
 */
public class ChatInfoReq extends BaseReq<WxChatItemInfoResp> {
    private final String chatlinkid;

    public ChatInfoReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    @Override
    public String getPath() {
        return "/chat/chatInfo";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds chatlinkid as the only parameter beyond the base ones.
        return super.getParams().append("chatlinkid", chatlinkid);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass preserves the nested type so Gson can build WxChatItemInfoResp.
        return new TypeToken<BaseResp<WxChatItemInfoResp>>() {
        }.getType();
    }
}
