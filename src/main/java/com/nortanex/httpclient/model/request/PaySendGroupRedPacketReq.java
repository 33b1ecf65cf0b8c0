/*
 * Sends a group red packet: the group id, count, amount, lucky flag, remark and signature are
 * appended to the base parameters, and the reply data is a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 红包：群红包，拼手气（金额为总额，随机分）或普通（金额为单个），返回红包 id
 */
public class PaySendGroupRedPacketReq extends BaseReq<String> {
    private final String groupId;
    private final String count;
    private final String amount;
    /**
     * This is the only field that is not a string; it is turned into text when the parameters are
     * built.
     */
    private final boolean lucky;
    private final String remark;
    private final String sign;

    public PaySendGroupRedPacketReq(String groupId, String count, String amount, boolean lucky, String remark, String sign) {
        this.groupId = groupId;
        this.count = count;
        this.amount = amount;
        this.lucky = lucky;
        this.remark = remark;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/sendGroupRedPacket";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The lucky flag is encoded as "1" when true and "0" when false, so a lucky packet sends
        // lucky=1 and a normal one sends lucky=0. Count and amount are passed as given strings.
        return super.getParams()
                .append("groupId", groupId)
                .append("count", count)
                .append("amount", amount)
                .append("lucky", lucky ? "1" : "0")
                .append("remark", remark)
                .append("sign", sign);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
