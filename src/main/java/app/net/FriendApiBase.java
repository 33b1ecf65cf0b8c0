/*
 * Subclasses implement deleteFriend. release asks RequestSender to cancel requests keyed to this
 * instance.
 */
package app.net;

/**
 * Friend operations against the server.
 */
public abstract class FriendApiBase extends BaseNetPresenter {
    public abstract void deleteFriend(int friendId, BaseNetPresenter.Callback<String> callback);

    public void release() {
        RequestSender.cancel(this);
    }
}
