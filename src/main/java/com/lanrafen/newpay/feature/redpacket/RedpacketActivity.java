/*
 * Shows red-packet records in a ViewPager with one page per entry of the wallet_redpacket_tabs
 * array. The first page lists received packets and every other page lists sent ones. A horizontal
 * RecyclerView serves as the indicator, and the pager is passed to RedPacketTabHolder.showPages.
 */
package com.lanrafen.newpay.feature.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.RedPacketTabHolder;

/**
 * 红包记录：收到的、发出的两页
 */
public class RedpacketActivity extends AppCompatActivity {
    public ViewPager pager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedpacketActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_redpacket_activity);
        WtTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getString(R.string.wallet_item_6));
        String[] titles = getResources().getStringArray(R.array.wallet_redpacket_tabs);
        pager = findViewById(R.id.vp_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // pages stop at started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the receive list. Any other index, including any extra tab, gets a
                // send list.
                return position == 0 ? new RedpacketReceiveFragment() : new RedpacketSendFragment();
            }

            @Override
            public int getCount() {
                // The page count follows the string array, so adding a title adds a page.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        RecyclerView indicator = findViewById(R.id.rv_indicator);
        indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new RedPacketTabHolder(indicator).showPages(pager);
    }
}
