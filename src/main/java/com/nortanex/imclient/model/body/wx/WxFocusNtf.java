/*
 * Carries a chat link id and its focus flag as an int.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 会话焦点通知
 */
public class WxFocusNtf {
    public String chatlinkid;
    public int focusflag;
}
