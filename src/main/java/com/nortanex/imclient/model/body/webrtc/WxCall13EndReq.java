/*
 * Hangs up a call, identified only by its long id.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：挂断请求
 */
public class WxCall13EndReq {
    public long id;

    public WxCall13EndReq(long id) {
        this.id = id;
    }
}
