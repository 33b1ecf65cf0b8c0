package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：应答通知
 */
public class WxCall04ReplyNtf {
}
