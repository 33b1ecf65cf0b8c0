/*
 * Immutable pair of a change kind, UPDATE or DELETE, and the conversation row it concerns.
 */
package app.net;

/**
 * 本地会话列表中一项的变化。
 */
public class ChatLinkEvent {
    public static final int UPDATE = 1;
    public static final int DELETE = 2;

    public final int type;
    public final ChatList chatList;

    public ChatLinkEvent(int type, ChatList chatList) {
        this.type = type;
        this.chatList = chatList;
    }
}
