/*
 * Builds ChatLinkEvent values of either kind, passing the given ChatList through unchanged.
 */
package app.net;

public class ChatLinkMapper {
    public static ChatLinkEvent toDeleteEvent(ChatList chatList) {
        return new ChatLinkEvent(ChatLinkEvent.DELETE, chatList);
    }

    public static ChatLinkEvent toUpdateEvent(ChatList chatList) {
        return new ChatLinkEvent(ChatLinkEvent.UPDATE, chatList);
    }
}
