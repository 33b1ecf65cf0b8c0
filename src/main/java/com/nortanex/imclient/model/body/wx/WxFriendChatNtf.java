/*
 * One pushed private-chat message: sender, text, time and flags, plus a separate typed content
 * field for each kind: video, image, audio, file, card, call, red packet and template.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.MsgContents;

/**
 * 私聊消息通知
 */
public class WxFriendChatNtf {
    public String chatlinkid;
    public String mid;
    public Integer uid;
    public String nick;
    public String avatar;
    public String c;
    public Long t;
    public Integer ct;
    public int readflag;
    public int sendbysys;
    /**
     * sysmsgkey, opernick and tonicks match the parameters of MsgTemplate.getTipMsg.
     */
    public String sysmsgkey;
    public String opernick;
    public String tonicks;
    public MsgContents.Video vc;
    public MsgContents.Image ic;
    public MsgContents.Audio ac;
    public MsgContents.File fc;
    public MsgContents.Card cardc;
    public MsgContents.Call call;
    public MsgContents.RedPaper red;
    public MsgContents.Template temp;
}
