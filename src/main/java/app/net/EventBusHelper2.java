/*
 * Returns greenrobot EventBus's shared default instance, so every caller posts to one bus.
 */
package app.net;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面之间传递事件的总线
 */
public class EventBusHelper2 {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
