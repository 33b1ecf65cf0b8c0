/*
 * Shares a user card: the constructor stores an id, nickname, avatar URL and QR code content, and
 * getParams sends them to the share path, expecting a BaseResp with string data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 分享名片
 */
public class ShareCardReq extends BaseReq<String> {
    private final String userId;
    private final String nick;
    private final String faceUrl;
    private final String qrCodeContent;

    public ShareCardReq(String userId, String nick, String faceUrl, String qrCodeContent) {
        this.userId = userId;
        this.nick = nick;
        this.faceUrl = faceUrl;
        this.qrCodeContent = qrCodeContent;
    }

    @Override
    public String getPath() {
        return "/chat/shareCard";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Field names differ from wire keys: userId goes as "uid", faceUrl as "avatar" and
        // qrCodeContent as "qrcode", so renaming a key here changes what the server receives.
        return super.getParams()
                .append("uid", userId)
                .append("nick", nick)
                .append("avatar", faceUrl)
                .append("qrcode", qrCodeContent);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
