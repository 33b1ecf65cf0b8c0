/*
 * setViewPager builds one equal-width tab per adapter page and registers a page listener on the
 * pager. A tap on a tab moves the pager, and the pager's onPageSelected calls select. select keeps
 * the current index in selected, recolors every tab, and tells the listeners which tab was left
 * and which was chosen.
 */
package com.lanrafen.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager (its page titles): a tap shows the page; the selected tab is
 * highlighted, and the listeners hear which tab was selected and which left.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    public interface OnTabSelectedListener {
        void OnTabSelected(int position);
    }

    public interface OnTabUnselectedListener {
        void OnTabUnselected(int position);
    }

    private static final int COLOR_SELECTED = Color.rgb(0x10, 0x7A, 0xE0);
    private static final int COLOR_NORMAL = Color.rgb(0x33, 0x33, 0x33);

    private ViewPager viewPager;
    private OnTabSelectedListener onTabSelectedListener;
    private OnTabUnselectedListener onTabUnselectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * -1 means no tab is chosen yet; select then skips the unselected callback.
     */
    private int selected = -1;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void setOnTabUnselectedListener(OnTabUnselectedListener listener) {
        this.onTabUnselectedListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // The pager must already have its adapter. The listener on a previously bound pager is
        // removed first, so the old pager stops recoloring these tabs.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            // Jumps without smooth scrolling; the page change then comes back through
            // onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            // Width 0 with weight 1 splits the row equally between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Reset so the select call below always runs for the new tabs, even when the page index
        // equals the old one. With selected at -1, no unselected callback fires.
        selected = -1;
        select(pager.getCurrentItem());
    }

    public TextView getTab(int position) {
        // getChildAt returns null for a position outside the tabs.
        return (TextView) getChildAt(position);
    }

    private void select(int position) {
        // Selecting the same tab again changes nothing and notifies no one. Example: on page 0,
        // moving to page 2 sends unselected 0 and then selected 2.
        if (position == selected) {
            return;
        }
        int previous = selected;
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getTab(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (previous >= 0 && onTabUnselectedListener != null) {
            onTabUnselectedListener.OnTabUnselected(previous);
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.OnTabSelected(position);
        }
    }
}
