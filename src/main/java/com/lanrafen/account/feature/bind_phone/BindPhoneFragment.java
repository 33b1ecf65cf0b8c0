/*
 * Inflates the phone binding form and hands it to LoginViewModel2 together with a completion
 * callback that shows a confirmation toast and finishes the host activity.
 */
package com.lanrafen.account.feature.bind_phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.LoginFormBinding;
import app.net.LoginViewModel2;

/**
 * 绑定手机：手机号、短信验证码、登录密码
 */
public class BindPhoneFragment extends Fragment {
    public LoginFormBinding binding;
    public LoginViewModel2 viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_bind_phone_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // The callback closes the whole activity and returns to the screen that started it, such
        // as the account screen, which reloads the phone in onResume.
        viewModel = new LoginViewModel2(binding, () -> {
            Toast.makeText(requireContext(), R.string.account_phone_bound, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        });
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the view model that the view it was built on is gone; the view model was created
        // in onCreateView, so it is set by then.
        viewModel.onDestroy();
    }
}
