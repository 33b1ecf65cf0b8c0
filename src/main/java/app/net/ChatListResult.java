/*
 * Result of a conversation-list sync. of() marks success and carries the chats, the extras and
 * whether another page follows. failed() gives success false, no next page and two empty immutable
 * lists, so callers can read the lists without null checks. toString prints only the list sizes.
 */
package app.net;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 会话列表同步的结果。
 */
public class ChatListResult {
    public final boolean success;
    public final boolean hasNext;
    @NonNull
    public final List<?> chats;
    @NonNull
    public final List<?> extras;

    private ChatListResult(boolean success, boolean hasNext, @NonNull List<?> chats, @NonNull List<?> extras) {
        this.success = success;
        this.hasNext = hasNext;
        this.chats = chats;
        this.extras = extras;
    }

    public static ChatListResult of(boolean hasNext, @NonNull List<?> chats, @NonNull List<?> extras) {
        return new ChatListResult(true, hasNext, chats, extras);
    }

    public static ChatListResult failed() {
        return new ChatListResult(false, false, Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public String toString() {
        return "ChatListResult{success=" + success + ", hasNext=" + hasNext + ", chats=" + chats.size()
                + ", extras=" + extras.size() + "}";
    }
}
