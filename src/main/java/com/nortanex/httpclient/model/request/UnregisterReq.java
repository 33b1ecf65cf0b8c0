/*
 * Deletes the account once the server accepts the login password; the password is the only value
 * added to the base parameters, and the reply is a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 注销账号：校验登录密码后删除账号
 */
public class UnregisterReq extends BaseReq<String> {
    private final String pwd;

    public UnregisterReq(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String getPath() {
        return "/user/unregister";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The password goes out as given under "pwd"; nothing in this class transforms it.
        return super.getParams()
                .append("pwd", pwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
