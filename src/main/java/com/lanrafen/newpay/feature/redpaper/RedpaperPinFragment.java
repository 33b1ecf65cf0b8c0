/*
 * Shows the form for a group red packet in lucky or normal mode. newInstance stores the group id
 * and the mode in the arguments. onCreateView picks the money label by mode, filters the amount
 * input with MoneyInputFilter, and binds an AmountViewModel built from the activity, the group id
 * and the mode. onDestroyView releases that view model.
 */
package com.lanrafen.newpay.feature.redpaper;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.newpay.R;

import app.net.AmountViewModel;
import app.net.MoneyInputFilter;
import app.net.WalletRedpaperPinFragmentBinding;

/**
 * 群红包：拼手气红包或普通红包
 */
public class RedpaperPinFragment extends Fragment {
    private static final String KEY_GROUP_ID = "groupid";
    private static final String KEY_LUCKY = "lucky";

    public WalletRedpaperPinFragmentBinding binding;
    public AmountViewModel viewModel;

    public static RedpaperPinFragment newInstance(String groupId, boolean lucky) {
        RedpaperPinFragment fragment = new RedpaperPinFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_ID, groupId);
        args.putBoolean(KEY_LUCKY, lucky);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_redpaper_pin_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // getBoolean returns false when the key is absent, so arguments without the flag mean
        // normal mode.
        boolean lucky = requireArguments().getBoolean(KEY_LUCKY);
        binding.tvMoney.setText(lucky ? R.string.wallet_redpaper_total : R.string.wallet_redpaper_single);
        // setFilters replaces every filter already on the field, including a maxLength set in the
        // layout.
        binding.giftInput.setFilters(new InputFilter[]{new MoneyInputFilter(binding.giftInput)});
        viewModel = new AmountViewModel(requireActivity(), requireArguments().getString(KEY_GROUP_ID), lucky);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here because each new view gets its own view model.
        viewModel.release();
    }
}
