/*
 * Describes a call to /pay/bindAddr that sends a display name and a withdrawal address, with the
 * reply data read as a plain String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 提现：绑定提现地址
 */
public class BindWithdrawAddrReq extends BaseReq<String> {
    private final String nickName;
    private final String address;

    public BindWithdrawAddrReq(String nickName, String address) {
        this.nickName = nickName;
        this.address = address;
    }

    @Override
    public String getPath() {
        return "/pay/bindAddr";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds nickName and address to the base parameters exactly as passed to the constructor.
        return super.getParams()
                .append("nickName", nickName)
                .append("address", address);
    }

    @Override
    public Type getResponseType() {
        // Only a String is expected back, so no response class is needed.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
