package app.net;

/**
 * Settings of the performance reports of image loads.
 */
public interface SourceSettings {
}
