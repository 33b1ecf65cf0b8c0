package app.net;

/**
 * The session settings a SessionProvider gives.
 */
public interface SessionOptions {
}
