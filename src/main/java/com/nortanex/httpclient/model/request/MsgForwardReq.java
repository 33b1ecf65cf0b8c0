/*
 * Forwards messages: four constructor strings are renamed into the wire keys used by the forward
 * path, and the reply is read as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 转发消息
 */
public class MsgForwardReq extends BaseReq<String> {
    private final String msgId;
    private final String channelId;
    private final String clientIdList;
    private final String receiver;

    public MsgForwardReq(String msgId, String channelId, String clientIdList, String receiver) {
        this.msgId = msgId;
        this.channelId = channelId;
        this.clientIdList = clientIdList;
        this.receiver = receiver;
    }

    @Override
    public String getPath() {
        return "/chat/msgForward";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Field names differ from the keys sent: msgId goes out as mids, channelId as chatlinkid,
        // clientIdList as uids and receiver as groupids. Renaming a field therefore does not
        // change the request.
        return super.getParams()
                .append("mids", msgId)
                .append("chatlinkid", channelId)
                .append("uids", clientIdList)
                .append("groupids", receiver);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
