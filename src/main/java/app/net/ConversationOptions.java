package app.net;

/**
 * The options of a ConversationCallback's conversation.
 */
public interface ConversationOptions {
}
