/*
 * Phone registration form whose logic sits in RegisterViewModel, built from the host
 * RegisterActivity and the binding. The fragment only wires the view model into the layout and
 * notifies it when the view is destroyed.
 */
package com.lanrafen.account.feature.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.ActivityRegisterBinding;
import app.net.RegisterViewModel;

/**
 * 手机号注册
 */
public class PhoneRegisterFragment extends Fragment {
    public ActivityRegisterBinding binding;
    public RegisterViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_phone_register_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // The cast means this fragment works only inside RegisterActivity.
        viewModel = new RegisterViewModel((RegisterActivity) requireActivity(), binding);
        binding.setViewModel(viewModel);
        // Applies the bindings now, so the returned view already shows the view model's values.
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroy();
    }
}
