/*
 * Holds two fixed search pages, each with a title from string resources in the same order, and
 * sends every keyword to both pages.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.chat.main.R;

/**
 * The pages of the contact search: the friends and the groups that match the keyword.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The pages are built once and getItem returns these same instances, so filter reaches the
     * fragments on screen; index 0 matches the friends title and index 1 the groups title.
     */
    private final ContactSearchPage[] pages = {ContactSearchPage.of(false), ContactSearchPage.of(true)};
    private final String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, ViewPager pager) {
        // Only the page on screen is resumed; the other page stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = new String[]{pager.getContext().getString(R.string.tio_search_friends),
                pager.getContext().getString(R.string.tio_search_groups)};
    }

    public void filter(String text) {
        for (ContactSearchPage page : pages) {
            page.search(text);
        }
    }

    @NonNull
    @Override
    public ContactSearchPage getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
