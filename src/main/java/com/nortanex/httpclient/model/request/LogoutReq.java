/*
 * A logout call with no parameters of its own: it overrides only the path and a reply type whose
 * data is Void, so no data payload is read for callers.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

/**
 * 退出登录
 */
public class LogoutReq extends BaseReq<Void> {
    @Override
    public String getPath() {
        return "/logout";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }
}
