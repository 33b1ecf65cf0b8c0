/*
 * Asks the withdrawal-minimum path for a value with no extra parameters. The reply's data is a
 * String, so any amount arrives as text and is left to the caller to interpret.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

/**
 * 提现：最低提现金额（元）
 */
public class MinWithdrawReq extends BaseReq<String> {

    @Override
    public String getPath() {
        return "/pay/minWithdraw";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
