/*
 * Notification of an operation on a user, with the operation code, chat link id, user id and a
 * business data string.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 用户操作通知
 */
public class WxUserOperNtf {
    public int oper;
    public String chatlinkid;
    public Integer uid;
    public String bizdata;
}
