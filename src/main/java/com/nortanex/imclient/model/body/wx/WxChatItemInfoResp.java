/*
 * Holds a chat link id with its ChatItems payload in data.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.internal.ChatItems;

/**
 * 会话信息
 */
public class WxChatItemInfoResp {
    public String chatlinkid;
    public ChatItems data;
}
