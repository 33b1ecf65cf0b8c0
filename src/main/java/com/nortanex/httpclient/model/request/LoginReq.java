/*
 * Carries a login name and password to the login path and types the reply as
 * BaseResp<UserCurrResp>, so the data part is parsed as UserCurrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

/**
 * 账号密码登录
 */
public class LoginReq extends BaseReq<UserCurrResp> {
    private final String loginname;
    private final String pwd;

    public LoginReq(String loginname, String pwd) {
        this.loginname = loginname;
        this.pwd = pwd;
    }

    @Override
    public String getPath() {
        return "/login";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both credentials are added as plain parameters, name first and then password; this class
        // applies no hashing or encoding to them.
        return super.getParams()
                .append("loginname", loginname)
                .append("pwd", pwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }
}
