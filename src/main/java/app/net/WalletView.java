/*
 * Wallet screen contract: supplies title texts and its host Activity, takes a presenter, and
 * reacts to refresh, paging and user feedback calls.
 */
package app.net;

import android.app.Activity;

public interface WalletView extends LifecycleHost {
    void setPresenter(ForwardCallback forwardCallback);

    String getTitleText();

    String getSubtitle();

    Activity getHostActivity();

    void onRefresh();

    void showLoading();

    void onBack();

    void onLoadMore();

    void showToast(String message);
}
