/*
 * One page of private history: the chat link id plus a list of messages shaped like
 * WxFriendChatNtf, but without a chatlinkid on each entry.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.MsgContents;

import java.util.List;

/**
 * 私聊消息记录
 */
public class WxFriendMsgResp {
    public String chatlinkid;
    public List<DataBean> data;

    public static class DataBean {
        public String mid;
        public Integer uid;
        public String nick;
        public String avatar;
        public String c;
        /**
         * A string here, while WxFriendChatNtf carries t as a Long, so code handling both must
         * convert.
         */
        public String t;
        public Integer ct;
        public int readflag;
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
}
