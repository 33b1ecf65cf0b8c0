/*
 * Fetches wallet information from the my-wallet-info path with only the base parameters. The reply
 * data is parsed as MyPayGetWalletInfoResp, which is a different type and path from the
 * get-wallet-info request.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.MyPayGetWalletInfoResp;

import java.lang.reflect.Type;

/**
 * 提现：当前余额
 */
public class MyPayGetWalletInfoReq extends BaseReq<MyPayGetWalletInfoResp> {

    @Override
    public String getPath() {
        return "/pay/myWalletInfo";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MyPayGetWalletInfoResp>>() {
        }.getType();
    }
}
