/*
 * Handshake response body: a result code to compare with OK, a message, and a boxed user id that
 * may be null.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 握手响应：result 为 1 时握手成功。
 */
public class WxHandshakeResp {
    public static final int OK = 1;

    public int result;
    public String msg;
    public Integer uid;
}
