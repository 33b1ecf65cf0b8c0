/*
 * Describes the password-reset call: the constructor keeps phone, code and new password, getParams
 * adds them to the base parameters, and getResponseType tells the caller to decode a BaseResp
 * carrying a string.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 找回密码：验证码通过后设置新密码
 */
public class ResetPwdReq extends BaseReq<String> {
    /**
     * Goes out under the key "mobile", not "phone".
     */
    private final String phone;
    private final String code;
    private final String pwd;

    public ResetPwdReq(String phone, String code, String pwd) {
        this.phone = phone;
        this.code = code;
        this.pwd = pwd;
    }

    @Override
    public String getPath() {
        return "/user/resetPwd";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Chains append onto the base map, so these three keys are added next to whatever shared
        // parameters the base class supplies.
        return super.getParams()
                .append("mobile", phone)
                .append("code", code)
                .append("pwd", pwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
