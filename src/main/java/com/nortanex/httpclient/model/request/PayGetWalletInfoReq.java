/*
 * Reads wallet information from the get-wallet-info path with only the base parameters, parsing
 * the reply data as PayGetWalletInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;

import java.lang.reflect.Type;

/**
 * 钱包：获取钱包信息
 */
public class PayGetWalletInfoReq extends BaseReq<PayGetWalletInfoResp> {
    @Override
    public String getPath() {
        return "/pay/getWalletInfo";
    }

    @Override
    public Type getResponseType() {
        // Keep this type argument aligned with the class's BaseReq generic so the parsed data has
        // the declared type.
        return new TypeToken<BaseResp<PayGetWalletInfoResp>>() {
        }.getType();
    }
}
