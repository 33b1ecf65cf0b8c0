/*
 * Group counterpart of the private-chat push: it adds g and at, uses f where the private push has
 * uid, and has no readflag, keeping the same typed content fields.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.MsgContents;

/**
 * 群聊消息通知
 */
public class WxGroupChatNtf {
    public String chatlinkid;
    public String g;
    /**
     * A primitive long here, but a String in the private-chat push and its history entries.
     */
    public long mid;
    public Integer f;
    public String nick;
    public String avatar;
    public String c;
    public String at;
    public Long t;
    public Integer ct;
    public int sendbysys;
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
