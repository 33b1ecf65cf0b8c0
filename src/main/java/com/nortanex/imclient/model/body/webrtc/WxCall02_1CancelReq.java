/*
 * Cancels a pending call, naming it only by its long id.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：取消呼叫请求
 */
public class WxCall02_1CancelReq {
    public long id;

    public WxCall02_1CancelReq(long id) {
        this.id = id;
    }
}
