/*
 * Pairs a friend-message response with the message list built for it; both fields are declared
 * non-null.
 */
package app.net;

import androidx.annotation.NonNull;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;

import java.util.List;

public class FriendMsgResult {
    @NonNull
    public WxFriendMsgResp response;
    @NonNull
    public List<TioMsg> messages;

    public FriendMsgResult(@NonNull WxFriendMsgResp response, @NonNull List<TioMsg> messages) {
        this.response = response;
        this.messages = messages;
    }
}
