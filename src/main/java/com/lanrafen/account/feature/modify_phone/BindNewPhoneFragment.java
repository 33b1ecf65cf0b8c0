/*
 * Second step of changing the phone: LoginViewModel drives the form, and its completion callback
 * passes whatever viewModel.code holds at that moment to ModifyPhoneActivity.onNewPhoneBound,
 * which shows it on the success step.
 */
package com.lanrafen.account.feature.modify_phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.LoginBinding;
import app.net.LoginViewModel;

/**
 * 更换手机第二步：绑定新手机
 */
public class BindNewPhoneFragment extends Fragment {
    public LoginBinding binding;
    public LoginViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_bind_new_phone_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // The lambda reads viewModel only when it is called, after this assignment, so the field
        // is set by then.
        viewModel = new LoginViewModel(binding, () -> ((ModifyPhoneActivity) requireActivity()).onNewPhoneBound(viewModel.code.get()));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroy();
    }
}
