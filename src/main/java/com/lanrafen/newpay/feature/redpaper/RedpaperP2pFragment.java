/*
 * Shows the form for sending a red packet to one friend. newInstance stores the friend uid in the
 * arguments. onCreateView builds a RedpaperP2pViewModel from the host activity and that uid, then
 * binds it. onDestroyView releases the view model.
 */
package com.lanrafen.newpay.feature.redpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.newpay.R;

import app.net.RedpaperP2pFragmentBinding;
import app.net.RedpaperP2pViewModel;

/**
 * 发给好友的红包
 */
public class RedpaperP2pFragment extends Fragment {
    private static final String KEY_TO_UID = "toUid";

    public RedpaperP2pFragmentBinding binding;
    public RedpaperP2pViewModel viewModel;

    public static RedpaperP2pFragment newInstance(String toUid) {
        RedpaperP2pFragment fragment = new RedpaperP2pFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TO_UID, toUid);
        // The uid travels in the arguments rather than a field, so it survives the system
        // recreating the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_redpaper_p2p_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        viewModel = new RedpaperP2pViewModel(requireActivity(), requireArguments().getString(KEY_TO_UID));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new view model, so the one tied to this view is released when
        // the view goes.
        viewModel.release();
    }
}
