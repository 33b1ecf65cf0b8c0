/*
 * Describes a call to /group/manager that sends a group id, a member uid and a role value, with
 * the reply data read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 设置或取消管理员（群主）
 */
public class GroupManagerReq extends BaseReq<String> {
    private final String groupid;
    private final String uid;
    /**
     * The role is passed through as text; this class neither checks nor maps it.
     */
    private final String grouprole;

    public GroupManagerReq(String groupid, String uid, String grouprole) {
        this.groupid = groupid;
        this.uid = uid;
        this.grouprole = grouprole;
    }

    @Override
    public String getPath() {
        return "/group/manager";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends groupid, uid and grouprole to the base parameters in that order, unchanged.
        return super.getParams()
                .append("groupid", groupid)
                .append("uid", uid)
                .append("grouprole", grouprole);
    }

    @Override
    public Type getResponseType() {
        // Only a String is read back from the reply's data field.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
