package app.net;

/**
 * The request side of an AbstractSessionRequest.
 */
public interface SessionRequestParam {
}
