package app.net;

/**
 * Settings of the controllers that show pipeline images.
 */
public interface SourceConfig {
}
