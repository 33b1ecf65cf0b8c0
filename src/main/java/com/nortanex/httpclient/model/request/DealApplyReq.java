/*
 * Describes a call to /friend/dealApply that sends an application id and a decision, with the
 * reply parsed as BaseResp<DealApplyResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.DealApplyResp;

import java.lang.reflect.Type;

/**
 * 处理好友申请：status 1 通过，2 拒绝
 */
public class DealApplyReq extends BaseReq<DealApplyResp> {
    private final String applyid;
    /**
     * Held as a String, so callers pass the codes as text, such as "1", not as ints.
     */
    private final String status;

    public DealApplyReq(String applyid, String status) {
        this.applyid = applyid;
        this.status = status;
    }

    @Override
    public String getPath() {
        return "/friend/dealApply";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends applyid and status after the base parameters exactly as given.
        return super.getParams()
                .append("applyid", applyid)
                .append("status", status);
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps DealApplyResp as the generic argument.
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }
}
