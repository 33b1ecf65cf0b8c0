/*
 * Sets up a tab ViewPager with a TabPagerAdapter on the activity's fragment manager and links a
 * RecyclerView tab strip to it. It also forwards filter text to the adapter; filter does nothing
 * until setupPager has run.
 */
package app.net;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class TabsPresenter extends PresenterBase {
    public TabPagerAdapter pagerAdapter;

    public TabsPresenter(FragmentHost host) {
        super(host);
    }

    public void setupPager(ViewPager pager, RecyclerView rv) {
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), pager);
        pager.setAdapter(pagerAdapter);

        new RecyclerTabHelper(rv).bindViewPager(pager);
    }

    public void filter(String text) {
        if (pagerAdapter != null) {
            pagerAdapter.filter(text);
        }
    }
}
