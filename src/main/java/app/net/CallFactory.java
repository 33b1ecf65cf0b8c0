package app.net;

/**
 * Hands out the HTTP call factory that image downloads go through.
 */
public interface CallFactory {
}
