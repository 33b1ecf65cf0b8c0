/*
 * Applies a partial conversation update in place: each of the seven ChatItems fields that is
 * non-null overwrites the matching ChatList field and unboxes into its int or String setter. For
 * example, items carrying only name "A" change only the name. Nothing is persisted here.
 */
package app.net;

import com.nortanex.imclient.model.body.wx.internal.ChatItems;

public class ChatItemsMerger {
    /**
     * 把群操作带来的会话字段写入会话项；为 null 的字段保持原值。
     */
    public static void merge(ChatList chatList, ChatItems items) {
        if (items.name != null) {
            chatList.setName(items.name);
        }
        if (items.avatar != null) {
            chatList.setAvatar(items.avatar);
        }
        if (items.joinnum != null) {
            chatList.setJoinnum(items.joinnum);
        }
        if (items.bizrole != null) {
            chatList.setBizrole(items.bizrole);
        }
        if (items.linkflag != null) {
            chatList.setLinkflag(items.linkflag);
        }
        if (items.msgfreeflag != null) {
            chatList.setMsgfreeflag(items.msgfreeflag);
        }
        if (items.topflag != null) {
            chatList.setTopflag(items.topflag);
        }
    }
}
