/*
 * Body of the IM handshake request: the login token, device type, device details and a sign value.
 */
package com.nortanex.imclient.model.body;

/**
 * 握手请求
 */
public class HandshakeReq extends BaseReq {
    public String token;
    /**
     * A Byte wrapper, so it can stay null; the same field appears again inside MobileInfo.
     */
    public Byte devicetype;
    public MobileInfo mobileInfo;
    public String sign;
    public String jpushinfo;

    public static class MobileInfo {
        public Byte devicetype;
        public String deviceinfo;
        public String imei;
        public String appversion;
        public String cid;
        public String resolution;
        public String size;
        public String operator;
    }
}
