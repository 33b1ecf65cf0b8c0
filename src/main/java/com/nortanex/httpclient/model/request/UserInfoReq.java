/*
 * Looks up one user by id, sending the id as "uid" and decoding the reply into UserInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.lang.reflect.Type;

/**
 * 用户信息
 */
public class UserInfoReq extends BaseReq<UserInfoResp> {
    /**
     * Kept as a string and sent unchanged, although UserInfoResp.id is an int.
     */
    private final String uid;

    public UserInfoReq(String uid) {
        this.uid = uid;
    }

    @Override
    public String getPath() {
        return "/user/info";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams().append("uid", uid);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps BaseResp<UserInfoResp> as a full generic type at run time
        // for Gson.
        return new TypeToken<BaseResp<UserInfoResp>>() {
        }.getType();
    }
}
