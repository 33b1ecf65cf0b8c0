/*
 * Announces a call with a long id, both uids and the call type.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：呼叫通知
 */
public class WxCall02Ntf {
    public long id;
    public int fromuid;
    public int touid;
    /** 1 语音，2 视频 */
    public int type;
}
