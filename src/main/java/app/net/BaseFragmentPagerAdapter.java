/*
 * Supplies the main screen's pages from MainTab.createTabs, building each page on first request
 * and caching it by position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page
 * resumed.
 */
package app.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the main screen, one per MainTab.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final MainTab[] tabs = MainTab.createTabs();
    private final BaseListFragment[] pages = new BaseListFragment[tabs.length];

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, Context ctx) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public BaseListFragment getItem(int position) {
        // A page is built once per adapter and is given its position, which BaseListFragment
        // passes back in its tab callbacks.
        if (pages[position] == null) {
            pages[position] = tabs[position].factory.create();
            pages[position].setPosition(position);
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position].title;
    }

    public int getPageLimit() {
        return tabs.length;
    }
}
