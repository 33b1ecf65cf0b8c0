package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 绑定邮箱
 */
public class BindEmailReq extends BaseReq<String> {
    /**
     * These three values are fixed at construction and sent unchanged.
     */
    private final String email;
    private final String pwd;
    private final String code;

    public BindEmailReq(String email, String pwd, String code) {
        this.email = email;
        this.pwd = pwd;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/user/bindEmail";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Password and verification code go out as plain string parameters beside the email, in
        // the order appended here.
        return super.getParams()
                .append("email", email)
                .append("pwd", pwd)
                .append("code", code);
    }

    /**
     * The reply's data is read as a bare String rather than a response object.
     */
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
