/*
 * Last recovery step: asks for the new password twice. It passes the password to
 * RetrievePwdActivity.resetPwd only when it is non-empty and both fields match exactly.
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

import app.net.AccountRetrievePwdResetPwdFragmentBinding;

/**
 * 找回密码：设置新密码
 */
public class RetrievePwdResetPwdFragment extends Fragment {
    public AccountRetrievePwdResetPwdFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_retrieve_pwd_reset_pwd_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.okButton.setOnClickListener(v -> {
            // Not trimmed, unlike phone and code, so leading or trailing spaces stay part of the
            // password and must also appear in the second field.
            String pwd = binding.pwdEditText.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(requireContext(), R.string.account_new_pwd_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Compared as exact strings: "abc" and "abc " differ and show the mismatch toast.
            if (!pwd.equals(binding.pwdAgainEditText.getText().toString())) {
                Toast.makeText(requireContext(), R.string.account_pwd_not_same, Toast.LENGTH_SHORT).show();
                return;
            }
            ((RetrievePwdActivity) requireActivity()).resetPwd(pwd);
        });
        return view;
    }
}
