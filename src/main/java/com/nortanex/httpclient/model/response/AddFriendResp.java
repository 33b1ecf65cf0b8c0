/*
 * Holds the new friend's numeric uid and the chat link id as a string.
 */
package com.nortanex.httpclient.model.response;

/**
 * 加好友的结果：和好友的会话链接
 */
public class AddFriendResp {
    public int uid;
    public String chatlinkid;
}
