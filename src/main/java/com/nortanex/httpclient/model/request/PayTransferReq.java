/*
 * Transfers money to a user: the recipient uid, amount, remark and signature are appended to the
 * base parameters and sent to the transfer path.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 转账给好友，返回转账的账单 id
 */
public class PayTransferReq extends BaseReq<String> {
    private final String toUid;
    /**
     * The amount travels as the caller's string; no rounding or unit conversion happens in this
     * class.
     */
    private final String amount;
    private final String remark;
    private final String sign;

    public PayTransferReq(String toUid, String amount, String remark, String sign) {
        this.toUid = toUid;
        this.amount = amount;
        this.remark = remark;
        this.sign = sign;
    }

    @Override
    public String getPath() {
        return "/pay/transfer";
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
        // The String data holds whatever the transfer path returns as its result, parsed without
        // conversion.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
