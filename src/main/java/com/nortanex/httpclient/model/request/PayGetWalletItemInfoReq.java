/*
 * Fetches one bill by id. The reply reuses the nested ListBean type from the bill list response,
 * so a single bill and a list entry share one model.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;

import java.lang.reflect.Type;

/**
 * 钱包：账单详情
 */
public class PayGetWalletItemInfoReq extends BaseReq<PayGetWalletItemsResp.ListBean> {
    private final String id;

    public PayGetWalletItemInfoReq(String id) {
        this.id = id;
    }

    @Override
    public String getPath() {
        return "/pay/getWalletItemInfo";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The id is the only parameter added, and it is sent as the string given.
        return super.getParams()
                .append("id", id);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayGetWalletItemsResp.ListBean>>() {
        }.getType();
    }
}
