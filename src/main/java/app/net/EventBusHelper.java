/*
 * Logs a session list sync result, then hands it to the IM SDK task executor, whose task passes it
 * to the chat manager's dispatch.
 */
package app.net;

import androidx.annotation.NonNull;

import com.nortanex.db.utils.LoggerUtils;

public class EventBusHelper {

    public static void postSessionListSync(@NonNull ChatListResult data) {
        LoggerUtils.a("会话列表同步事件：" + data);
        ImSdk.getTaskExecutor().post(() -> post2(data));
    }

    public static void post2(Object o) {
        ImSdk.getChatManager().dispatch(o);
    }
}
