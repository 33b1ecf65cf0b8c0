/*
 * Abstract paged loader of chat lists that reports each page, first or next, as a ChatListResp
 * through a callback.
 */
package app.net;

import androidx.annotation.NonNull;

import com.nortanex.httpclient.model.response.ChatListResp;

public abstract class ChatListLoader extends BaseLoader {

    public ChatListLoader(boolean isFullLoad) {
        super(isFullLoad);
    }

    public abstract void loadFirstPage(Callback<ChatListResp> cb);

    public abstract void loadNextPage(@NonNull Callback<ChatListResp> cb);
}
