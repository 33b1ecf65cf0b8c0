/*
 * Describes a call to /group/forbiddenUserList that sends one group id and expects a BaseResp
 * wrapping ForbiddenUserListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.lang.reflect.Type;

/**
 * 群里被禁言的成员
 */
public class ForbiddenUserListReq extends BaseReq<ForbiddenUserListResp> {
    private final String groupid;

    public ForbiddenUserListReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public String getPath() {
        return "/group/forbiddenUserList";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds groupid as the only parameter beyond the base ones.
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps ForbiddenUserListResp as the nested type for Gson.
        return new TypeToken<BaseResp<ForbiddenUserListResp>>() {
        }.getType();
    }
}
