/*
 * Declares no fields of its own; the nested class named List describes one chat, with its times
 * kept as strings.
 */
package com.nortanex.httpclient.model.response;

/**
 * 会话列表
 */
public class ChatListResp {
    /**
     * 一个会话
     */
    public static class List {
        public String id;
        public String name;
        public String avatar;
        public int topflag;
        public String sendtime;
        public String chatuptime;
    }
}
