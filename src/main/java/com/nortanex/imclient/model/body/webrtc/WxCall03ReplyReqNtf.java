/*
 * Echoes a reply with the call id and the result code.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：应答请求通知
 */
public class WxCall03ReplyReqNtf {
    public long id;
    public int result;
}
