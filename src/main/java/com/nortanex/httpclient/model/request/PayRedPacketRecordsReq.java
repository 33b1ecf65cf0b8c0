/*
 * Fetches red packet records for a mode, appending that mode string to the base parameters and
 * parsing the reply as PayRedPacketRecordsResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayRedPacketRecordsResp;

import java.lang.reflect.Type;

/**
 * 红包：红包记录（mode：send 发出，receive 收到）
 */
public class PayRedPacketRecordsReq extends BaseReq<PayRedPacketRecordsResp> {
    /**
     * This class does not restrict the mode to the send and receive values; any string passed in
     * is sent as it is.
     */
    private final String mode;

    public PayRedPacketRecordsReq(String mode) {
        this.mode = mode;
    }

    @Override
    public String getPath() {
        return "/pay/redPacketRecords";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("mode", mode);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayRedPacketRecordsResp>>() {
        }.getType();
    }
}
