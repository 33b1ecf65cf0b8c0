/*
 * Starts a withdrawal: the constructor holds five strings, getParams sends them unchanged to the
 * withdraw path, and the reply is decoded as a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 提现：发起提现
 */
public class StartWithdrawReq extends BaseReq<String> {
    private final String nickName;
    private final String address;
    /**
     * Kept as a string, so no number parsing or rounding happens here; the caller's text is sent
     * as is.
     */
    private final String amount;
    private final String remark;
    /**
     * Sent as "sign" beside the other values; this class does not compute it.
     */
    private final String sign;

    public StartWithdrawReq(String nickName, String address, String amount, String remark, String sign) {
        this.nickName = nickName;
        this.address = address;
        this.amount = amount;
        this.remark = remark;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/withdraw";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Wire keys match the field names here, including the camel-case "nickName", unlike the
        // lowercase keys of most other requests.
        return super.getParams()
                .append("nickName", nickName)
                .append("address", address)
                .append("amount", amount)
                .append("remark", remark)
                .append("sign", sign);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
