package app.net;

import org.greenrobot.eventbus.EventBus;

/**
 * IM 客户端（钱包部分只用到它的事件总线）
 */
public class ImClient {
    private static final ImClient INSTANCE = new ImClient();

    private final EventBus eventBus = new EventBus();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
