package app.net;

import androidx.fragment.app.Fragment;

/**
 * The screen a search input presenter works for: it holds the result fragment and closes the search.
 */
public interface PresenterView {
    void close();

    <T extends BaseFragment> T attachFragment(T fragment);

    void showFragment(Fragment fragment);

    void hideFragment(Fragment fragment);
}
