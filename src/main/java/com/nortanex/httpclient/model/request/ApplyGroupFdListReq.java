/*
 * Describes a call to /group/applyGroupFdList that sends a group id and a search keyword and
 * expects a BaseResp wrapping ApplyGroupFdListResp. Both values are fixed at construction, so a
 * new keyword needs a new request object.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.lang.reflect.Type;

/**
 * 可邀请进群的好友，可按关键字查找
 */
public class ApplyGroupFdListReq extends BaseReq<ApplyGroupFdListResp> {
    private final String groupid;
    private final String searchkey;

    public ApplyGroupFdListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public String getPath() {
        return "/group/applyGroupFdList";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Chains append calls on the map from the base request, adding groupid then searchkey with
        // their values unchanged.
        return super.getParams()
                .append("groupid", groupid)
                .append("searchkey", searchkey);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps the generic argument so Gson can build ApplyGroupFdListResp
        // inside the wrapper.
        return new TypeToken<BaseResp<ApplyGroupFdListResp>>() {
        }.getType();
    }
}
