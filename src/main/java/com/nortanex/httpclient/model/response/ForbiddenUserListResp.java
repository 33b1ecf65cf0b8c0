/*
 * Lists a group's muted members; each ListBean keeps its fields private with getters only, so
 * callers can read an entry but not change it once it is filled.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 群里被禁言的成员
 */
public class ForbiddenUserListResp {
    public List<ListBean> list;

    public static class ListBean {
        private int uid;
        private String nick;
        private String displayName;
        /**
         * 1 按时长（秒），3 长期
         */
        private int muteType;
        /**
         * Read as a long, and its meaning depends on muteType.
         */
        private long duration;

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getMuteType() {
            return muteType;
        }

        public long getDuration() {
            return duration;
        }
    }
}
