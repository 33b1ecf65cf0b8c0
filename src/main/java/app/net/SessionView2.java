package app.net;

import android.app.Activity;

/**
 * View side of a session screen; setPresenter receives the SessionPresenterBase.
 */
public interface SessionView2 extends LifecycleHost {

    Activity getActivity();

    void setPresenter(SessionPresenterBase presenter);

    String getSessionId();

    void showLoading();

    void hideLoading();

    void showTitle(String str);

    void showEmpty();

    void refresh();
}
