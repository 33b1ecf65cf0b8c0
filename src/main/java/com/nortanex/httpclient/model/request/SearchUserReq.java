/*
 * Searches users by login name: the single constructor value becomes the "loginname" parameter,
 * and the reply is decoded as a list of UserInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 按账号搜索用户
 */
public class SearchUserReq extends BaseReq<List<UserInfoResp>> {
    private final String loginname;

    public SearchUserReq(String loginname) {
        this.loginname = loginname;
    }

    @Override
    public String getPath() {
        return "/user/search";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("loginname", loginname);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the nested generic type
        // BaseResp<List<UserInfoResp>> at run time for Gson; a plain class literal would lose the
        // element type.
        return new TypeToken<BaseResp<List<UserInfoResp>>>() {
        }.getType();
    }
}
