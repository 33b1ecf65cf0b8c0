package app.net;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;

import java.util.List;

public interface ChatView {
    String getChatLinkId();

    void scheduleReload();

    void showMessages(List<TioMsg> messages);

    void setOlderMessagesLoader(Runnable loader);
}
