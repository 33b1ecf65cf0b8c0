/*
 * Describes a call to /group/create that sends a group name and a list of member uids, with the
 * reply parsed as BaseResp<GroupInfoResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * 创建群：名称和好友 uid（逗号分隔）
 */
public class CreateGroupReq extends BaseReq<GroupInfoResp> {
    private final String name;
    /**
     * One string holding all member uids, already joined by the caller; no splitting or joining
     * happens here.
     */
    private final String uidList;

    public CreateGroupReq(String name, String uidList) {
        this.name = name;
        this.uidList = uidList;
    }

    @Override
    public String getPath() {
        return "/group/create";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends name then uidList to the base parameters unchanged.
        return super.getParams()
                .append("name", name)
                .append("uidList", uidList);
    }

    @Override
    public Type getResponseType() {
        // Keeps GroupInfoResp as the generic argument for Gson.
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }
}
