/*
 * Hosts the page for sending a red packet. With no group id in the intent it shows a single page
 * for one friend. With a group id it shows one page per entry of the group tab array, passing
 * lucky true only to the first page. A horizontal tab strip is tied to the pager by
 * RedPacketTabHolder.
 */
package com.lanrafen.newpay.feature.redpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrafen.newpay.R;

import app.net.RedPacketTabHolder;
import app.net.RedpaperActivityBinding;

/**
 * 发红包：给好友的单个红包，或群里的拼手气红包、普通红包
 */
public class RedpaperActivity extends AppCompatActivity {
    /**
     * KEY_GROUP_ID is only read in this class; startForResult writes only the friend uid, so a
     * page opened through it has a null group id.
     */
    private static final String KEY_TO_UID = "toUid";
    private static final String KEY_GROUP_ID = "groupid";

    public RedpaperActivityBinding binding;

    public static void startForResult(Activity activity, String toUid, int requestCode) {
        Intent intent = new Intent(activity, RedpaperActivity.class);
        intent.putExtra(KEY_TO_UID, toUid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_redpaper_activity);
        // The first child of the content frame is the root that setContentView inflated, and that
        // root is what gets bound.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_redpaper_title));
        String toUid = getIntent().getStringExtra(KEY_TO_UID);
        String groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        String[] groupTabs = getResources().getStringArray(R.array.wallet_redpaper_group_tabs);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // pages stop at STARTED.
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Example: with a two-entry tab array, position 0 gives RedpaperPinFragment with
                // lucky true and position 1 gives lucky false.
                return groupId == null ? RedpaperP2pFragment.newInstance(toUid) : RedpaperPinFragment.newInstance(groupId, position == 0);
            }

            @Override
            public int getCount() {
                return groupId == null ? 1 : groupTabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return groupId == null ? null : groupTabs[position];
            }
        });
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new RedPacketTabHolder(binding.rvIndicator).showPages(binding.vpPager);
    }
}
