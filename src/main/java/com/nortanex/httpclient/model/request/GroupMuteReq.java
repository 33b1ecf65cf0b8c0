/*
 * Builds the request for the group mute-all endpoint: the path, the parameters taken from the base
 * map plus the group id, and the Gson type used to read the reply.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 全员禁言：开或关（群主、管理员）
 */
public class GroupMuteReq extends BaseReq<String> {
    private final String groupid;

    public GroupMuteReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public String getPath() {
        return "/group/muteAll";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the reply parses as
        // BaseResp<String>.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
