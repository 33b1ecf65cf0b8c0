/*
 * Applies group-operation notifications to the stored chat links. onNotify drops null messages and
 * posts the work to ImSdk's executor, so ImSdk must be initialised first. applyGroupOper either
 * deletes the chat link or merges the message's chat items into it. It then saves the result and
 * publishes a matching delete or update event.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;
import com.nortanex.imclient.model.body.wx.internal.ChatItems;

public class GroupOperNotifier {
    public GroupOperNotifier() {
        super();
    }

    public static GroupOperNotifier getInstance() {
        return Holder.getInstance();
    }

    public void onNotify(@Nullable WxGroupOperNtf msg) {
        if (msg == null) {
            return;
        }
        ImSdk.post(() ->
                dispatchNotify(msg)
        );
    }

    private void dispatchNotify(WxGroupOperNtf msg) {
        applyGroupOper(msg);
    }

    public final void applyGroupOper(
            @NonNull WxGroupOperNtf msg
    ) {
        // Operation codes 1 and 5 take the delete path, keyed by msg.chatlinkid; an ID with no
        // stored link publishes nothing.
        if (msg.oper == 1 || msg.oper == 5) {
            // 单个群删除对应多人会话
            ChatList chatLink = ChatLinkRepository.findById(msg.chatlinkid);
            if (chatLink != null) {
                ChatLinkRepository.delete(msg.chatlinkid);
                NotifyPublisher.publish(ChatLinkMapper.toDeleteEvent(chatLink));
            }
            return;
        }
        ChatItems chatItems = msg.chatItems;
        if (chatItems == null) {
            return;
        }
        // 其他群操作都更新单个群对应多人会话
        ChatList chatLink = ChatLinkRepository.findById(chatItems.getChatLinkId());
        // Updates for a chat link that is not stored locally are dropped rather than created.
        if (chatLink == null) {
            return;
        }
        ChatItemsMerger.merge(chatLink, msg.chatItems);
        ChatLinkRepository.save(chatLink);
        NotifyPublisher.publish(ChatLinkMapper.toUpdateEvent(chatLink));
    }

    public static class Holder {
        public static final GroupOperNotifier INSTANCE = new GroupOperNotifier();

        public static GroupOperNotifier getInstance() {
            return INSTANCE;
        }
    }
}
