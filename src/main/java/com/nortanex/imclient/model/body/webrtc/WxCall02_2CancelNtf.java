/*
 * Tells the other side that a call was cancelled, by its long id.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：取消呼叫通知
 */
public class WxCall02_2CancelNtf {
    public long id;
}
