package com.nortanex.imclient.model.body.wx;

/**
 * 群聊消息通知
 */
public class WxGroupChatNtf {
    public String chatlinkid;
    public String g;
    public long mid;
    public Integer f;
    public String nick;
    public String avatar;
    public String c;
    public Long t;
    public Integer ct;
    public int sendbysys;
    public String sysmsgkey;
    public String opernick;
    public String tonicks;
}
