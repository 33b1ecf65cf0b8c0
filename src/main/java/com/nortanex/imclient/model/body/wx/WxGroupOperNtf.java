/*
 * Notification of an operation on a group, with the operation code, chat link id and the changed
 * chat item fields.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.internal.ChatItems;

/**
 * 群操作通知：oper 为 1 或 5 时删除群会话，其它操作更新群会话。
 */
public class WxGroupOperNtf {
    public int oper;
    public String chatlinkid;
    public String g;
    public ChatItems chatItems;
}
