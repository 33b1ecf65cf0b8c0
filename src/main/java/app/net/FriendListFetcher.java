/*
 * Abstract presenter contract for fetching friends matching a query, delivered through a callback.
 */
package app.net;

import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

public abstract class FriendListFetcher extends BaseNetPresenter {
    public abstract void fetchFriends(String query, Callback<List<MailListResp.Friend>> callback);
}
