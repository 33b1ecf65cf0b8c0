package app.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Screen contract for picking forward targets: host context and activity, the target Bundle,
 * widget setup, search and showing a pending forward.
 */
public interface ForwardView {
    Context getHostContext();

    Activity getHostActivity();

    Bundle getTargetInfo();

    void showForward(ForwardCallback forwardCallback);

    void initTitleBar();

    void initSearchView();

    void initRecyclerView();

    void resetSearch();

    void search(String keyword);
}
