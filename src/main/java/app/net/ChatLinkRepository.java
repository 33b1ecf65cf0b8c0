/*
 * Static access to the conversation table through the database's ChatListTableDao, keyed by row
 * id. A null id makes findById return null and delete do nothing before the DAO is reached; save
 * inserts a row or replaces the one with the same key.
 */
package app.net;

import androidx.annotation.Nullable;

/**
 * 本地会话列表（表 CHAT_LIST_TABLE）的读写，按会话链接 id。
 */
public class ChatLinkRepository {
    @Nullable
    public static ChatList findById(@Nullable String chatLinkId) {
        if (chatLinkId == null) {
            return null;
        }
        return ImSdk.getDatabase().getChatListTableDao().load(chatLinkId);
    }

    public static void delete(@Nullable String chatLinkId) {
        if (chatLinkId == null) {
            return;
        }
        ImSdk.getDatabase().getChatListTableDao().deleteByKey(chatLinkId);
    }

    public static void save(ChatList chatList) {
        ImSdk.getDatabase().getChatListTableDao().insertOrReplace(chatList);
    }
}
