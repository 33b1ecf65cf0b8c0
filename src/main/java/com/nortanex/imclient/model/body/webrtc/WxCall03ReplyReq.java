/*
 * Answers a call by its id; the two constants below are the result codes.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：应答请求
 */
public class WxCall03ReplyReq {
    public static final int AGREE = 1;
    public static final int REFUSE = 2;

    public long id;
    public int result;

    public WxCall03ReplyReq(long id, int result) {
        this.id = id;
        this.result = result;
    }
}
