/*
 * Sets whether friend requests need approval, mapping the boolean to the code sent as
 * "fdvalidtype" and expecting a BaseResp<Void> with no data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 加好友是否需要验证：1 需要，2 不需要
 */
public class UpdateValidReq extends BaseReq<Void> {
    private final boolean status;

    public UpdateValidReq(boolean status) {
        this.status = status;
    }

    @Override
    public String getPath() {
        return "/user/updateFdValidType";
    }

    @Override
    public TioMap<String, String> getParams() {
        // true sends "1" and false sends "2", the same codes found in UserCurrResp.fdvalidtype.
        return super.getParams().append("fdvalidtype", status ? "1" : "2");
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }
}
