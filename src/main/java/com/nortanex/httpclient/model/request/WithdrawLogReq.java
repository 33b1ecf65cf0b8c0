/*
 * Fetches the withdrawal history; with no getParams override it sends only the base parameters to
 * the log path and decodes the reply into WithdrawRecordResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.WithdrawRecordResp;

import java.lang.reflect.Type;

/**
 * 提现：提现记录
 */
public class WithdrawLogReq extends BaseReq<WithdrawRecordResp> {

    @Override
    public String getPath() {
        return "/pay/withdrawLog";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WithdrawRecordResp>>() {
        }.getType();
    }
}
