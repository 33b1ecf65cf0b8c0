/*
 * Describes a call to /captcha/check that sends a token and the click points, with the reply data
 * read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 提交选字验证的点击位置，通过后得到发送短信用的 ticket
 */
public class CaptchaCheckReq extends BaseReq<String> {
    private final String token;
    /**
     * The positions arrive already encoded as one string; this class sends them unchanged.
     */
    private final String points;

    public CaptchaCheckReq(String token, String points) {
        this.token = token;
        this.points = points;
    }

    @Override
    public String getPath() {
        return "/captcha/check";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both values are appended after the base parameters with no checking here.
        return super.getParams()
                .append("token", token)
                .append("points", points);
    }

    @Override
    public Type getResponseType() {
        // Reads the reply data as a bare String.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
