/*
 * Shows a three-tab pager of bill lists, one per mode. MODES gives each page position its mode,
 * and the wallet_bill_modes string array gives the tab title at the same position, so the two must
 * keep the same order. Each page is a BillListFragment built from a BillVo carrying that page's
 * mode. The layout is inflated by setContentView and then bound, with this activity set as its
 * variable before the adapter is attached.
 */
package com.nortanex.wallet.feature.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrafen.newpay.feature.bill.fragment.BillVo;
import com.nortanex.wallet.R;

import app.net.BillListFragment;
import app.net.WalletBillActivityBinding;

/**
 * 账单：全部、收入、支出三页，每页一个账单列表
 */
public class BillActivity extends AppCompatActivity {
    /**
     * Position order is all, income, expense. getCount uses this length, so the title array needs
     * at least as many entries.
     */
    public static final String[] MODES = {BillVo.MODE_ALL, BillVo.MODE_INCOME, BillVo.MODE_EXPENSE};

    public WalletBillActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_bill_activity);
        // Binds the root view that setContentView already inflated, rather than inflating the
        // layout again.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_bill_title));
        // executePendingBindings applies the activity variable now rather than on the next frame.
        binding.setActivity(this);
        binding.executePendingBindings();
        String[] titles = getResources().getStringArray(R.array.wallet_bill_modes);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and the
        // other pages stay started.
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for a position. For
                // example, position 1 builds a list for MODE_INCOME.
                return BillListFragment.newInstance(new BillVo(MODES[position]));
            }

            @Override
            public int getCount() {
                return MODES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexed by position like MODES, so a shorter string array would throw here.
                return titles[position];
            }
        });
    }
}
