package com.nortanex.imclient.model.body.wx;

import java.util.List;

/**
 * 群聊消息记录
 */
public class WxGroupMsgResp {
    public String chatlinkid;
    public List<DataBean> data;

    public static class DataBean {
        public long mid;
        public Integer f;
        public String nick;
        public String avatar;
        public String c;
        public String t;
        public Integer ct;
        public int sendbysys;
        public String sysmsgkey;
        public String opernick;
        public String tonicks;
    }
}
