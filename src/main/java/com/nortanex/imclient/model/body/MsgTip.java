/*
 * Pairs a chat link id with one message string.
 */
package com.nortanex.imclient.model.body;

/**
 * 消息提示
 */
public class MsgTip {
    public String chatlinkid;
    public String msg;
}
