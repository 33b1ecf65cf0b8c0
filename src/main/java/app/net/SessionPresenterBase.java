package app.net;

/**
 * Adds nothing over Releasable; fixes its view types to SessionView and ChatMainView.
 */
public abstract class SessionPresenterBase extends Releasable<SessionView, ChatMainView> {
    public SessionPresenterBase(SessionView view, ChatMainView views, boolean isGroup) {
        super(view, views, isGroup);
    }
}
