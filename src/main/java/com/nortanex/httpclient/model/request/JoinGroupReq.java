/*
 * Wraps the group join call: the group id and a comma-separated uid list are appended to the base
 * parameters and sent to the join path, with the reply typed as BaseResp<Integer>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 邀请好友进群（uid 逗号分隔）
 */
public class JoinGroupReq extends BaseReq<Integer> {
    private final String groupid;
    /**
     * One string holds every uid and is sent as given, so callers join the ids with commas
     * themselves.
     */
    private final String uids;

    public JoinGroupReq(String groupid, String uids) {
        this.groupid = groupid;
        this.uids = uids;
    }

    @Override
    public String getPath() {
        return "/group/joinGroup";
    }

    @Override
    public TioMap<String, String> getParams() {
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
