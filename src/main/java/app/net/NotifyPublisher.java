/*
 * Forwards any event object to the dispatch method of ImSdk's chat manager.
 */
package app.net;

public class NotifyPublisher {
    public static void publish(Object event) {
        ImSdk.getChatManager().dispatch(event);
    }
}
