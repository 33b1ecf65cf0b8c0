/*
 * Describes a call to /group/delGroup that sends one group id and expects a BaseResp wrapping
 * DelGroupResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.DelGroupResp;

import java.lang.reflect.Type;

/**
 * 解散群（群主）
 */
public class DelGroupReq extends BaseReq<DelGroupResp> {
    private final String groupid;

    public DelGroupReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public String getPath() {
        return "/group/delGroup";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds groupid as the only parameter beyond the base ones.
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps DelGroupResp as the nested type Gson builds.
        return new TypeToken<BaseResp<DelGroupResp>>() {
        }.getType();
    }
}
