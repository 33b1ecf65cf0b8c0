/*
 * Holds the callee uid and call type, both set by the constructor.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：呼叫请求
 */
public class WxCall01Req {
    public int touid;
    /** 1 语音，2 视频 */
    public int type;

    public WxCall01Req(int touid, int type) {
        this.touid = touid;
        this.type = type;
    }
}
