/*
 * Pages through bills: a mode string and a page number are appended to the base parameters, and
 * the reply is parsed as PayGetWalletItemsResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;

import java.lang.reflect.Type;

/**
 * 钱包：账单列表（分页）
 */
public class PayGetWalletItemsReq extends BaseReq<PayGetWalletItemsResp> {
    /**
     * The mode is passed through as text; its allowed values are neither defined nor checked in
     * this class.
     */
    private final String mode;
    /**
     * The page number is a string, so callers convert any counter before they construct the
     * request.
     */
    private final String pageNumber;

    public PayGetWalletItemsReq(String mode, String pageNumber) {
        this.mode = mode;
        this.pageNumber = pageNumber;
    }

    @Override
    public String getPath() {
        return "/pay/getWalletItems";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("mode", mode)
                .append("pageNumber", pageNumber);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayGetWalletItemsResp>>() {
        }.getType();
    }
}
