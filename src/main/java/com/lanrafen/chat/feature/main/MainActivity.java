/*
 * Sets up the main screen: a ViewPager whose pages and tab callbacks come from MainPagerAdapter, a
 * tab strip bound to that pager, and two title buttons that open the add menu and settings. The
 * activity returns itself as both the host and the main activity for ChatMainView callers.
 */
package com.lanrafen.chat.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.settings.SettingsActivity;
import com.lanrafen.chat.widget.PagerSlidingTabStrip;

import app.net.BaseActivity2;
import app.net.ChatMainView;
import app.net.MainPagerAdapter;
import app.net.TitleBarMenu;

/**
 * The main screen after log-in: the session list, the friends and the groups, one tab each.
 */
public class MainActivity extends BaseActivity2 implements ChatMainView {
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public MainPagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_main_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.viewPager);
        tabStrip = findViewById(R.id.tabs);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), viewPager, this);
        tabStrip.setOnTabSelectedListener(pagerAdapter);
        tabStrip.setOnTabUnselectedListener(pagerAdapter);
        // The pager adapter is installed as both tab listeners before the strip is bound to the
        // pager.
        tabStrip.setViewPager(viewPager);
        findViewById(R.id.iv_addBtn).setOnClickListener(v -> new TitleBarMenu(v).show());
        findViewById(R.id.iv_settings).setOnClickListener(v -> SettingsActivity.start(this));
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public MainActivity getMainActivity() {
        return this;
    }
}
