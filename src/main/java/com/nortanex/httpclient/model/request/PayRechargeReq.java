/*
 * Recharges from a bound card: the card id, amount and signature go to the recharge path after the
 * base parameters, and the reply is read as PayRechargeResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayRechargeResp;

import java.lang.reflect.Type;

/**
 * 钱包：从绑定的银行卡充值，带支付密码签名
 */
public class PayRechargeReq extends BaseReq<PayRechargeResp> {
    private final String cardId;
    /**
     * The amount is a string sent unchanged, so its unit and decimal format are whatever the
     * caller supplies.
     */
    private final String amount;
    private final String sign;

    public PayRechargeReq(String cardId, String amount, String sign) {
        this.cardId = cardId;
        this.amount = amount;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/recharge";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The sign is appended last, after the card id and amount it travels with.
        return super.getParams()
                .append("cardId", cardId)
                .append("amount", amount)
                .append("sign", sign);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayRechargeResp>>() {
        }.getType();
    }
}
