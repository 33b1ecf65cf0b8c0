/*
 * Contract between a chat screen and the code that drives it: the screen supplies its chat link id
 * and host context, receives message lists and a loader for older messages, and can be asked to
 * reload or to open a transfer.
 */
package app.net;

import android.app.Activity;
import android.content.Context;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;

import java.util.List;

public interface ChatView {
    String getChatLinkId();

    void scheduleReload();

    void showMessages(List<TioMsg> messages);

    void setOlderMessagesLoader(Runnable loader);

    Context getActivityContext();

    Activity getHostActivity();

    /**
     * 打开转账界面：输入金额，用支付密码付给 transferCallback.info 中的好友
     */
    void showTransfer(TransferCallback transferCallback);

    /**
     * 会话界面没有自己的标题栏、搜索框和联系人列表，以下几项什么都不做
     */
    default void initTitleBar() {
    }

    default void initSearchView() {
    }

    default void initRecyclerView() {
    }

    default void resetSearch() {
    }

    default void search(String keyword) {
    }
}
