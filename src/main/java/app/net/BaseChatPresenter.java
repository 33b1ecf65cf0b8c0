/*
 * Fixes Releasable's type arguments to ChatModel and ChatView and forwards all three constructor
 * arguments unchanged.
 */
package app.net;

public abstract class BaseChatPresenter extends Releasable<ChatModel, ChatView> {
    public BaseChatPresenter(ChatModel param, ChatView dep, boolean releasable) {
        super(param, dep, releasable);
    }
}
