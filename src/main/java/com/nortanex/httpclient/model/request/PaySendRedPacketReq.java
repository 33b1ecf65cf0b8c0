/*
 * Sends one red packet to a user: the recipient uid, amount, remark and signature are appended to
 * the base parameters, and the reply data is a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 红包：发给好友的单个红包，返回红包 id
 */
public class PaySendRedPacketReq extends BaseReq<String> {
    private final String toUid;
    private final String amount;
    private final String remark;
    private final String sign;

    /**
     * The parameters follow the same order as the transfer request's constructor (toUid, amount,
     * remark, sign), with the same keys and reply type, so the two calls differ here only by path.
     */
    public PaySendRedPacketReq(String toUid, String amount, String remark, String sign) {
        this.toUid = toUid;
        this.amount = amount;
        this.remark = remark;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/sendRedPacket";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("toUid", toUid)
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
