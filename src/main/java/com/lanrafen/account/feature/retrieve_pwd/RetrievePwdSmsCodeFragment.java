/*
 * Code step: shows which number the code went to, runs the resend countdown, and forwards the
 * entered code to RetrievePwdActivity.onCodeEntered.
 */
package com.lanrafen.account.feature.retrieve_pwd;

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

import app.net.AccountRetrievePwdSmsCodeFragmentBinding;

/**
 * 找回密码：输入短信验证码
 */
public class RetrievePwdSmsCodeFragment extends Fragment {
    public AccountRetrievePwdSmsCodeFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cast once and captured by both listeners; phone and codeSender are the activity's own
        // fields.
        RetrievePwdActivity activity = (RetrievePwdActivity) requireActivity();
        View view = inflater.inflate(R.layout.account_retrieve_pwd_sms_code_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.phoneView.setText(getString(R.string.account_code_sent_to, activity.phone));
        // The activity opens this step only after a successful send, so the countdown starts at
        // once and the resend button stays disabled while it runs.
        activity.codeSender.startCountdown(binding.sendCodeView);
        // The button is passed so that a successful resend restarts the countdown; onSent is null
        // because the user is already on this step.
        binding.sendCodeView.setOnClickListener(v -> activity.codeSender.send(activity.phone, binding.sendCodeView, null));
        binding.nextButton.setOnClickListener(v -> {
            String code = binding.codeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(requireContext(), R.string.account_code_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.onCodeEntered(code);
        });
        return view;
    }
}
