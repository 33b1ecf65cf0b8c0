package app.net;

/**
 * One entry of an EventMapHolder's event map.
 */
public interface EventEntry {
}
