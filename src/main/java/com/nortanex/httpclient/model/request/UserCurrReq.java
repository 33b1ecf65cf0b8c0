/*
 * Fetches the signed-in user; it does not override getParams, so only the base parameters are
 * sent, and the reply is decoded into UserCurrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

/**
 * 当前登录用户的信息
 */
public class UserCurrReq extends BaseReq<UserCurrResp> {
    @Override
    public String getPath() {
        return "/user/curr";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }
}
