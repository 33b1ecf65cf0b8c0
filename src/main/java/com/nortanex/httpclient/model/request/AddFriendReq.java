/*
 * Describes a call to /friend/add that sends the other user's uid and expects a BaseResp wrapping
 * AddFriendResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.AddFriendResp;

import java.lang.reflect.Type;

/**
 * 加好友（对方未开启好友验证时直接成为好友）
 */
public class AddFriendReq extends BaseReq<AddFriendResp> {
    private final String touid;

    public AddFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public String getPath() {
        return "/friend/add";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from the base request's shared parameters and adds touid as the only extra field.
        return super.getParams()
                .append("touid", touid);
    }

    @Override
    public Type getResponseType() {
        // Captures the full generic type so the data field is parsed as AddFriendResp rather than
        // a raw map.
        return new TypeToken<BaseResp<AddFriendResp>>() {
        }.getType();
    }
}
