/*
 * Partial chat item sent with group operations. Its numeric fields are boxed, so null can stand
 * for "unchanged" as well as any int value.
 */
package com.nortanex.imclient.model.body.wx.internal;

/**
 * 会话项中随群操作变化的字段；为 null 的字段不变。
 */
public class ChatItems {
    public String chatlinkid;
    public String bizid;
    public String name;
    public String avatar;
    public Integer joinnum;
    public Integer bizrole;
    public Integer linkflag;
    public Integer msgfreeflag;
    public Integer topflag;

    public String getChatLinkId() {
        return chatlinkid;
    }
}
