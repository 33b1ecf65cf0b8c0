/*
 * Sets the payment password by appending the payPwd string to the base parameters and reading a
 * String reply.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：设置支付密码
 */
public class PaySetPayPwdReq extends BaseReq<String> {
    private final String payPwd;

    public PaySetPayPwdReq(String payPwd) {
        this.payPwd = payPwd;
    }

    @Override
    public String getPath() {
        return "/pay/setPayPwd";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Only the password value is added, without the sign that the modify request sends, and
        // this class applies no hashing to it.
        return super.getParams()
                .append("payPwd", payPwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
