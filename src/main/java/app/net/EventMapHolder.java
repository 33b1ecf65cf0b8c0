/*
 * Event source and sink that also accepts a map from string keys to EventEntry lists.
 */
package app.net;

import java.util.ArrayList;
import java.util.HashMap;

public interface EventMapHolder extends EventSource, EventSink {
    void setEventMap(HashMap<String, ArrayList<EventEntry>> eventMap);
}
