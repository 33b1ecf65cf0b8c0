/*
 * A parameterless request for /captcha/get; only the base parameters are sent and the reply is
 * parsed as BaseResp<CaptchaResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.CaptchaResp;

import java.lang.reflect.Type;

/**
 * 获取选字验证的题目
 */
public class CaptchaGetReq extends BaseReq<CaptchaResp> {
    @Override
    public String getPath() {
        return "/captcha/get";
    }

    @Override
    public Type getResponseType() {
        // Keeps CaptchaResp as the generic argument for Gson.
        return new TypeToken<BaseResp<CaptchaResp>>() {
        }.getType();
    }
}
