/*
 * Describes a call to /friend/apply that sends the target uid and a greeting, with the reply
 * parsed as BaseResp<FriendApplyResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FriendApplyResp;

import java.lang.reflect.Type;

/**
 * 好友申请
 */
public class FriendApplyReq extends BaseReq<FriendApplyResp> {
    private final String touid;
    /**
     * Message text sent along with the application, unchanged.
     */
    private final String greet;

    public FriendApplyReq(String touid, String greet) {
        this.touid = touid;
        this.greet = greet;
    }

    @Override
    public String getPath() {
        return "/friend/apply";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends touid then greet to the base parameters, with no checking of either.
        return super.getParams()
                .append("touid", touid)
                .append("greet", greet);
    }

    @Override
    public Type getResponseType() {
        // Keeps FriendApplyResp as the generic argument for Gson.
        return new TypeToken<BaseResp<FriendApplyResp>>() {
        }.getType();
    }
}
