/*
 * Registers by phone: five strings go to the phone register path after the base parameters, and
 * the reply is parsed as PhoneRegisterResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

import java.lang.reflect.Type;

/**
 * 手机号注册
 */
public class PhoneRegisterReq extends BaseReq<PhoneRegisterResp> {
    private final String birdCode;
    private final String pwd;
    private final String nick;
    private final String phone;
    private final String code;

    /**
     * The constructor order is birdCode, pwd, nick, phone, code, which differs from the email
     * registration order; because all the arguments are strings, swapped ones would still compile.
     */
    public PhoneRegisterReq(String birdCode, String pwd, String nick, String phone, String code) {
        this.birdCode = birdCode;
        this.pwd = pwd;
        this.nick = nick;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/register/phone";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The phone field is sent under the key mobile rather than phone, while birdCode, pwd,
        // nick and code keep their field names.
        return super.getParams()
                .append("birdCode", birdCode)
                .append("pwd", pwd)
                .append("nick", nick)
                .append("mobile", phone)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PhoneRegisterResp>>() {
        }.getType();
    }
}
