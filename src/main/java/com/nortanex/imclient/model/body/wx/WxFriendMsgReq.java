/*
 * Requests private history; chatlinkid is an Integer here, while WxFriendMsgResp returns it as a
 * string.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.BaseReq;

/**
 * 私聊消息记录：startmid 之前（为 null 时从最新）的消息
 */
public class WxFriendMsgReq extends BaseReq {
    public Integer chatlinkid;
    public String startmid;

    public WxFriendMsgReq(Integer chatlinkid, String startmid) {
        this.chatlinkid = chatlinkid;
        this.startmid = startmid;
    }
}
