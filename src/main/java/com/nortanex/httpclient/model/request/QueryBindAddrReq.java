/*
 * Queries the bound withdrawal address with only the base parameters, parsing the reply data as
 * QueryBindAddrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.QueryBindAddrResp;

import java.lang.reflect.Type;

/**
 * 提现：查询绑定的提现地址
 */
public class QueryBindAddrReq extends BaseReq<QueryBindAddrResp> {

    @Override
    public String getPath() {
        return "/pay/queryBindAddr";
    }

    @Override
    public Type getResponseType() {
        // The generic type is captured by an anonymous TypeToken so that Gson can build
        // QueryBindAddrResp inside BaseResp.
        return new TypeToken<BaseResp<QueryBindAddrResp>>() {
        }.getType();
    }
}
