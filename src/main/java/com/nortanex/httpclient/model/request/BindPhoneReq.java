/*
 * Describes a call to /user/bindPhone carrying country code, phone number, password and
 * verification code, with the reply parsed as BaseResp<BindPhoneResp>. All four values are fixed
 * when the object is built and sent as given.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.BindPhoneResp;

import java.lang.reflect.Type;

/**
 * 绑定手机
 */
public class BindPhoneReq extends BaseReq<BindPhoneResp> {
    /**
     * Kept apart from phone so the two are sent as separate parameters rather than one joined
     * number.
     */
    private final String countryCode;
    private final String phone;
    private final String pwd;
    private final String code;

    public BindPhoneReq(String countryCode, String phone, String pwd, String code) {
        this.countryCode = countryCode;
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/user/bindPhone";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends all four fields after the base parameters; none is checked or reformatted here.
        return super.getParams()
                .append("countryCode", countryCode)
                .append("phone", phone)
                .append("pwd", pwd)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps BindPhoneResp as the generic argument that Gson needs.
        return new TypeToken<BaseResp<BindPhoneResp>>() {
        }.getType();
    }
}
