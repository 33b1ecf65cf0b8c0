/*
 * Turns searchability by account on or off: the boolean is mapped to the server's code and sent as
 * "searchflag", and the BaseResp<Void> reply carries no data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 允许别人通过账号搜到我：1 允许，2 不允许
 */
public class UpdatSearchFlagReq extends BaseReq<Void> {
    private final boolean status;

    public UpdatSearchFlagReq(boolean status) {
        this.status = status;
    }

    @Override
    public String getPath() {
        return "/user/updateSearchFlag";
    }

    @Override
    public TioMap<String, String> getParams() {
        // true becomes "1" and false becomes "2"; for example, new UpdatSearchFlagReq(false) sends
        // searchflag=2, the code UserCurrResp.searchflag also uses.
        return super.getParams().append("searchflag", status ? "1" : "2");
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }
}
