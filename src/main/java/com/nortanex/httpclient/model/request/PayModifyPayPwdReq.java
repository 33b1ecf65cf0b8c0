/*
 * Changes the payment password: a signature and payPwd are appended to the base parameters and
 * sent, and the reply is untyped.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：修改支付密码，带原支付密码的签名
 */
public class PayModifyPayPwdReq extends BaseReq<Object> {
    private final String sign;
    private final String payPwd;

    public PayModifyPayPwdReq(String sign, String payPwd) {
        this.sign = sign;
        this.payPwd = payPwd;
    }

    @Override
    public String getPath() {
        return "/pay/modifyPayPwd";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The sign value is built outside this class and sent exactly as passed, after the base
        // parameters and before payPwd.
        return super.getParams()
                .append("sign", sign)
                .append("payPwd", payPwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
