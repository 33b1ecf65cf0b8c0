package app.net;

/**
 * The party a ConversationCallback's conversation is with.
 */
public interface ConversationTarget {
}
