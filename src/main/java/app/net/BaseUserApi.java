/*
 * Declares the current user's nickname and profile fetch, plus the friend requests: add, check
 * before adding, and apply with a message, each taking touid.
 */
package app.net;

import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The current user and the ways to make a friend, against the server.
 */
public abstract class BaseUserApi extends BaseNetPresenter {
    public abstract String getNick();

    public abstract void fetchCurrUser(Callback<UserCurrResp> callback);

    public abstract void addFriend(int touid, Callback<AddFriendResp> callback);

    public abstract void checkAddFriend(int touid, Callback<Integer> callback);

    public abstract void applyFriend(int touid, String msg, Callback<FriendApplyResp> callback);

    /**
     * Passes this object to RequestSender.cancel.
     */
    public void release() {
        RequestSender.cancel(this);
    }
}
