package com.nortanex.imclient.model.body.wx;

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
    public String sysmsgkey;
    public String opernick;
    public String tonicks;
}
