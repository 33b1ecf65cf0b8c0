package app.net;

/**
 * Fixes the parameter and dependency types for chat presenters. The releasable flag is passed
 * through unchanged.
 */
public abstract class BaseChatPresenter extends Releasable<ChatPresenterParams, ChatPresenterDep> {
    public BaseChatPresenter(ChatPresenterParams param, ChatPresenterDep dep, boolean releasable) {
        super(param, dep, releasable);
    }
}
