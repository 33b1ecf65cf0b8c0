/*
 * Reports that a call ended, with the call's long id.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：通话结束通知
 */
public class WxCall14EndNtf {
    public long id;
    /** 挂断的一方 */
    public int uid;
}
