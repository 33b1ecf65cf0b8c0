/*
 * Describes a call to /friend/check that sends the other user's uid and reads the reply data as an
 * Integer.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 查询和对方的好友关系：1 已是好友，0 不是
 */
public class CheckAddFriendReq extends BaseReq<Integer> {
    private final String touid;

    public CheckAddFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public String getPath() {
        return "/friend/check";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds touid as the only parameter beyond the base ones.
        return super.getParams()
                .append("touid", touid);
    }

    @Override
    public Type getResponseType() {
        // Data is a boxed Integer, so a reply without it arrives as null rather than 0.
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }
}
