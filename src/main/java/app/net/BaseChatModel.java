/*
 * Sends two chat requests, activating a chat with another user and fetching a chat's info, each
 * tagged with this model through setCancelTag, and passes results straight to the caller's
 * callback.
 */
package app.net;

import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.request.ChatInfoReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

public abstract class BaseChatModel extends BaseLoader {

    public void activateChat(String otherId, BaseLoader.Callback<ActChatResp> callback) {
        new ActChatReq(otherId).setCancelTag(this).executeAsync(callback);
    }

    public void requestChatInfo(String chatId, BaseLoader.Callback<WxChatItemInfoResp> callback) {
        new ChatInfoReq(chatId).setCancelTag(this).executeAsync(callback);
    }
}
