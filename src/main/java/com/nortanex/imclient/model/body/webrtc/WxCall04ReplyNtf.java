package com.nortanex.imclient.model.body.webrtc;

/**
 * 音视频通话：应答通知
 */
public class WxCall04ReplyNtf {
    public long id;
    /** {@link WxCall03ReplyReq#AGREE} 或 {@link WxCall03ReplyReq#REFUSE} */
    public int result;
    /** 服务器代为拒绝时的原因（对方不在线、忙） */
    public String reason;
}
