/*
 * Holds one such notice's values in public fields, with no methods.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 私聊发送失败通知
 */
public class WxFriendErrorNtf {
    public String chatlinkid;
    public int code;
    public String msg;
}
