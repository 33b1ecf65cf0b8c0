/*
 * System notification body made of a code string and a message string.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 系统通知
 */
public class WxUserSysNtf {
    public String code;
    public String msg;
}
