/*
 * Resets the payment password using a verification code, an id number and payPwd, appended in that
 * order after the base parameters; the reply is untyped.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 钱包：找回支付密码，凭发到实名手机号的验证码和身份证号
 */
public class PayResetPayPwdReq extends BaseReq<Object> {
    private final String code;
    private final String idNumber;
    private final String payPwd;

    /**
     * The constructor takes code, idNumber and payPwd in the same order they are appended, and all
     * three are plain strings.
     */
    public PayResetPayPwdReq(String code, String idNumber, String payPwd) {
        this.code = code;
        this.idNumber = idNumber;
        this.payPwd = payPwd;
    }

    @Override
    public String getPath() {
        return "/pay/resetPayPwd";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("code", code)
                .append("idNumber", idNumber)
                .append("payPwd", payPwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }
}
