/*
 * convertChats merges each synced chat into its stored row, creating the row when none exists,
 * saves it and returns the rows in input order. convertExtras removes the stored rows for the
 * given ids. Both methods return an empty list for null input and touch nothing.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.SynChatResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 把同步结果写入本地会话列表：同步到的会话更新最后一条消息、加上未读数；离开了的会话删除。
 */
public final class SyncConverter {
    private SyncConverter() {
    }

    /**
     * 丢掉数据库会话缓存的实体，之后的分页从数据库重新读取
     */
    public static void reset() {
        ImSdk.getDatabase().clear();
    }

    public static List<ChatList> convertChats(@Nullable List<SynChatResp.Chat> chats) {
        List<ChatList> rows = new ArrayList<>();
        if (chats == null) {
            return rows;
        }
        for (SynChatResp.Chat chat : chats) {
            // Mode is set only on a newly created row; an existing row keeps its stored mode.
            ChatList row = ChatLinkRepository.findById(chat.chatlinkid);
            if (row == null) {
                row = new ChatList();
                row.setId(chat.chatlinkid);
                row.setChatmode(chat.chatmode);
            }
            // A null bizid or name keeps the stored value, while the last-message fields below are
            // always overwritten, even with null.
            if (chat.bizid != null) {
                row.setBizid(chat.bizid);
            }
            if (chat.name != null) {
                row.setName(chat.name);
            }
            row.setLastmsgid(chat.lastmsgid);
            row.setLastmsguid(chat.lastmsguid);
            row.setFromnick(chat.fromnick);
            row.setMsgresume(chat.msgresume);
            // sendtime is read as epoch milliseconds and stored as local-time text in the same
            // pattern that TimeUtils and TimeParser parse.
            row.setSendtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(chat.sendtime)));
            // Unread counts add up: a stored 3 plus a synced 2 gives 5, so applying the same sync
            // twice counts it twice.
            row.setNotreadcount(row.getNotreadcount() + chat.notreadcount);
            ChatLinkRepository.save(row);
            rows.add(row);
        }
        return rows;
    }

    /**
     * @return 删除了的会话 id
     */
    public static List<String> convertExtras(@Nullable List<String> leftChatLinkIds) {
        List<String> deleted = new ArrayList<>();
        if (leftChatLinkIds == null) {
            return deleted;
        }
        for (String id : leftChatLinkIds) {
            // Ids with no stored row are skipped, so the result lists only rows actually removed;
            // a repeated id is listed once because the second lookup finds nothing.
            if (ChatLinkRepository.findById(id) != null) {
                ChatLinkRepository.delete(id);
                deleted.add(id);
            }
        }
        return deleted;
    }
}
