/*
 * The contact book split into two lists: friends identified by a numeric uid and groups by a
 * string groupid.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 通讯录
 */
public class MailListResp {
    /**
     * 好友
     */
    public List<Friend> fd;
    /**
     * 群
     */
    public List<Group> group;

    public static class Friend {
        public int uid;
        public String nick;
        public String avatar;
    }

    public static class Group {
        public String groupid;
        public String name;
        public String avatar;
    }
}
