/*
 * Requests the address book by sending a version string and a keyword after the base parameters,
 * with the reply parsed as BaseResp<MailListResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.MailListResp;

import java.lang.reflect.Type;

/**
 * 通讯录：好友和群，可按关键字查找
 */
public class MailListReq extends BaseReq<MailListResp> {
    /**
     * Version and keyword are both passed through as the given strings; this class neither checks
     * them nor fills in defaults.
     */
    private final String version;
    private final String keyword;

    public MailListReq(String version, String keyword) {
        this.version = version;
        this.keyword = keyword;
    }

    @Override
    public String getPath() {
        return "/chat/mailList";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("version", version)
                .append("keyword", keyword);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MailListResp>>() {
        }.getType();
    }
}
