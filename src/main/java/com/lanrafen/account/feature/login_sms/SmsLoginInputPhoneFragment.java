/*
 * Collects the phone number for SMS login, rejects a blank entry with a hint toast, and passes the
 * trimmed number to SmsLoginActivity.sendCode, which moves to the code step only after the send
 * succeeds.
 */
package com.lanrafen.account.feature.login_sms;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.AccountSmsLoginInputPhoneFragmentBinding;

/**
 * 验证码登录：输入手机号
 */
public class SmsLoginInputPhoneFragment extends Fragment {
    public AccountSmsLoginInputPhoneFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_sms_login_input_phone_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.nextButton.setOnClickListener(v -> {
            // Trimming first makes a whitespace-only entry count as empty.
            String phone = binding.phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(requireContext(), R.string.account_phone_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            ((SmsLoginActivity) requireActivity()).sendCode(phone);
        });
        return view;
    }
}
