/*
 * Fragment pager adapter that wires itself into a ViewPager and forwards paging and tab events to
 * the page objects. The constructor sets the offscreen limit and a depth transformer. It then adds
 * a listener that passes selection and scroll progress to getItem(position). Finally it installs
 * itself as the adapter. Tab select and unselect callbacks go to the page at that position.
 */
package app.net;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanrafen.chat.widget.PagerSlidingTabStrip;

public class MainPagerAdapter extends BaseFragmentPagerAdapter implements PagerSlidingTabStrip.OnTabSelectedListener, PagerSlidingTabStrip.OnTabUnselectedListener {

    public MainPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, Context ctx) {
        super(fragmentManager, ctx);

        viewPager.setOffscreenPageLimit(getPageLimit());
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.addOnPageChangeListener(new SimplePageChangeListener(viewPager) {
            @Override
            public void onSelected(int position) {
                super.onSelected(position);
                getItem(position).onPageSelected();
            }

            @Override
            public void onScrolled(int position, int positionOffset, boolean scrolling) {
                super.onScrolled(position, positionOffset, scrolling);
                getItem(position).onPageScrolled(positionOffset, scrolling);
            }
        });
        // Installed as the adapter only after the transformer and listener are attached.
        viewPager.setAdapter(this);
    }

    @Override
    public void OnTabSelected(int position) {
        getItem(position).onTabSelected();
    }

    @Override
    public void OnTabUnselected(int position) {
        getItem(position).onTabUnselected();
    }
}
