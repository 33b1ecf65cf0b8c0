/*
 * Describes a call to /group/info that sends one group id and expects a BaseResp wrapping
 * GroupInfoResp, the same reply type as group creation.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * 群信息和自己在群里的角色
 */
public class GroupInfoReq extends BaseReq<GroupInfoResp> {
    private final String groupid;

    public GroupInfoReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public String getPath() {
        return "/group/info";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds groupid as the only parameter beyond the base ones.
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps GroupInfoResp as the nested type Gson builds.
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }
}
