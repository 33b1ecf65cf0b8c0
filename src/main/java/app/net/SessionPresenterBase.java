package app.net;

/**
 * Adds nothing over Releasable; fixes its view types to SessionView2 and ChatMainView.
 */
public abstract class SessionPresenterBase extends Releasable<SessionView2, ChatMainView> {
    public SessionPresenterBase(SessionView2 view, ChatMainView views, boolean isGroup) {
        super(view, views, isGroup);
    }
}
