/*
 * View that supplies the SessionOptions for a session.
 */
package app.net;

/**
 * 提供 SessionOptions
 */
public interface SessionProvider extends BaseView {
    SessionOptions getSessionOptions();
}
