/*
 * Extends ArrayList of Friend, so the reply body is a bare array of friends, not an object with a
 * list field.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 可邀请进群的好友
 */
public class ApplyGroupFdListResp extends ArrayList<ApplyGroupFdListResp.Friend> {
    public static class Friend {
        public int uid;
        public String nick;
        public String remarkname;
        public String avatar;
    }
}
