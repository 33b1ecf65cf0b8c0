/*
 * Describes a call to /friend/delFriend that sends one uid and reads the reply data as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 删除好友
 */
public class DelFriendReq extends BaseReq<String> {
    private final String uid;

    public DelFriendReq(String uid) {
        this.uid = uid;
    }

    @Override
    public String getPath() {
        return "/friend/delFriend";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The key here is uid, not touid as in the other friend requests, so it must not be
        // renamed to match them.
        return super.getParams().append("uid", uid);
    }

    @Override
    public Type getResponseType() {
        // Only a String is read back from the reply's data field.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
