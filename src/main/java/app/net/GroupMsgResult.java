/*
 * Pairs a group-message response with the list of messages taken from it, and both are expected to
 * be non-null.
 */
package app.net;

import androidx.annotation.NonNull;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;

import java.util.List;

public class GroupMsgResult {
    @NonNull
    public WxGroupMsgResp response;
    @NonNull
    public List<TioMsg> messages;

    public GroupMsgResult(@NonNull WxGroupMsgResp response, @NonNull List<TioMsg> messages) {
        this.response = response;
        this.messages = messages;
    }
}
