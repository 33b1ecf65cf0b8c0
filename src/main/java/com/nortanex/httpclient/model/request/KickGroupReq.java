/*
 * Same shape as the join request but aimed at the kick path: the group id and uid list go into the
 * parameters, and replies parse as BaseResp<Integer>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 把成员移出群（uid 逗号分隔）
 */
public class KickGroupReq extends BaseReq<Integer> {
    private final String groupid;
    private final String uids;

    public KickGroupReq(String groupid, String uids) {
        this.groupid = groupid;
        this.uids = uids;
    }

    @Override
    public String getPath() {
        return "/group/kickGroup";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The group id and uids are appended after whatever base parameters the parent class
        // supplies.
        return super.getParams()
                .append("groupid", groupid)
                .append("uids", uids);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }
}
