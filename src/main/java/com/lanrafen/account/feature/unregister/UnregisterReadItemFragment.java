/*
 * Notice step of account deletion: shows the notice layout and, when next is tapped, tells
 * UnregisterActivity to move to the password step. No input is checked here.
 */
package com.lanrafen.account.feature.unregister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.AccountUnregisterReadItemFragmentBinding;

/**
 * 注销须知
 */
public class UnregisterReadItemFragment extends Fragment {
    public AccountUnregisterReadItemFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_unregister_readitem_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // The cast expects this fragment to be hosted by UnregisterActivity; any other host would
        // throw ClassCastException on tap.
        binding.nextButton.setOnClickListener(v -> ((UnregisterActivity) requireActivity()).onNoticeRead());
        return view;
    }
}
