/*
 * A request for /friend/applyList with no fields of its own; it does not override getParams, so
 * only the base parameters go out, and the reply is parsed as BaseResp<ApplyListResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ApplyListResp;

import java.lang.reflect.Type;

/**
 * 收到的好友申请
 */
public class ApplyListReq extends BaseReq<ApplyListResp> {

    @Override
    public String getPath() {
        return "/friend/applyList";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ApplyListResp>>() {
        }.getType();
    }
}
