/*
 * EventBus subclass whose dispatch(event) is simply post(event).
 */
package app.net;

import org.greenrobot.eventbus.EventBus;

/**
 * IM事件总线：收到的报文包体、连接状态和会话同步结果都从这里发给订阅者。
 */
public class ImDispatcher extends EventBus {
    public void dispatch(Object event) {
        post(event);
    }
}
