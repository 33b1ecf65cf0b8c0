/*
 * First step of changing the phone: a FormViewModel receives the old number from the host's intent
 * extra and calls onOldPhoneConfirmed when it finishes, which replaces this fragment with the
 * new-phone step. The tip shows the old number in the code-sent text.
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

import app.net.FormBinding;
import app.net.FormViewModel;

/**
 * 更换手机第一步：验证原手机
 */
public class ConfirmOldPhoneFragment extends Fragment {
    public FormBinding binding;
    public FormViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ModifyPhoneActivity activity = (ModifyPhoneActivity) requireActivity();
        View view = inflater.inflate(R.layout.account_confirm_old_phone_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // The method reference captures this host instance now, so the callback goes to the same
        // activity.
        viewModel = new FormViewModel(binding, activity.getOldPhone(), activity::onOldPhoneConfirmed);
        binding.tvTip.setText(getString(R.string.account_code_sent_to, activity.getOldPhone()));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the view model that its view is gone; the view model is created with the view, so
        // it is set here.
        viewModel.onDestroy();
    }
}
