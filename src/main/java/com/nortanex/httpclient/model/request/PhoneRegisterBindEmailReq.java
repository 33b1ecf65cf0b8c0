/*
 * Posts an email registration: email, code, nick and password are appended to the base parameters
 * and sent to the email register path, and the reply is parsed as PhoneRegisterBindEmailResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;

import java.lang.reflect.Type;

/**
 * 邮箱注册
 */
public class PhoneRegisterBindEmailReq extends BaseReq<PhoneRegisterBindEmailResp> {
    private final String email;
    private final String code;
    /**
     * Code and pwd are plain strings appended unchanged, and this class does not hash the
     * password.
     */
    private final String nick;
    private final String pwd;

    public PhoneRegisterBindEmailReq(String email, String code, String nick, String pwd) {
        this.email = email;
        this.code = code;
        this.nick = nick;
        this.pwd = pwd;
    }

    @Override
    public String getPath() {
        return "/register/email";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("email", email)
                .append("code", code)
                .append("nick", nick)
                .append("pwd", pwd);
    }

    @Override
    public Type getResponseType() {
        // Keep this type aligned with the BaseReq generic argument so the data parses into the
        // declared model.
        return new TypeToken<BaseResp<PhoneRegisterBindEmailResp>>() {
        }.getType();
    }
}
