/*
 * Carries one activated chat as a nested object with id, name and avatar.
 */
package com.nortanex.httpclient.model.response;

/**
 * 激活的会话
 */
public class ActChatResp {
    public Chat chat;

    public static class Chat {
        public String id;
        public String name;
        public String avatar;
    }
}
