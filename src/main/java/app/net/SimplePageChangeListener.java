package app.net;

import androidx.viewpager.widget.ViewPager;

/**
 * A page-change listener told of the selected page and of scrolling (offset in pixels, whether a drag or settle is
 * under way).
 */
public class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPager viewPager;
    private boolean scrolling;

    public SimplePageChangeListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void onSelected(int position) {
    }

    public void onScrolled(int position, int positionOffset, boolean scrolling) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onScrolled(position, positionOffsetPixels, scrolling);
    }

    @Override
    public void onPageSelected(int position) {
        onSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
