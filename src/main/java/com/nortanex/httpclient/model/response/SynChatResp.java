/*
 * The sync reply: more signals paging, syncItem gives the range covered, chatList the chats with
 * new messages, and extraList the ids of chats that were left. Each field is public and also has a
 * getter.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.response.internal.SynItemBean;

import java.util.List;

/**
 * 同步会话的结果：有新消息的会话、离开了的会话 id
 */
public class SynChatResp {
    /**
     * 1：还有下一页
     */
    public int more;
    /**
     * Its ridMax is a long, while SynAckReq takes ridMax as a string, so passing it on needs a
     * conversion.
     */
    public SynItemBean syncItem;
    public List<Chat> chatList;
    public List<String> extraList;

    public int getMore() {
        return more;
    }

    public SynItemBean getSyncItem() {
        return syncItem;
    }

    public List<Chat> getChatList() {
        return chatList;
    }

    public List<String> getExtraList() {
        return extraList;
    }

    /**
     * 一个会话：最后一条消息和新增的未读数
     */
    public static class Chat {
        public String chatlinkid;
        public int chatmode;
        public String bizid;
        public String name;
        public String lastmsgid;
        public int lastmsguid;
        public String fromnick;
        public String msgresume;
        /**
         * A long here, while ChatListResp keeps its sendtime as a string.
         */
        public long sendtime;
        public int notreadcount;
    }
}
