/*
 * Password step of account deletion: reads the login password and passes it to
 * UnregisterActivity.unregister, which sends the deletion request.
 */
package com.lanrafen.account.feature.unregister;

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

import app.net.AccountUnregisterVerifySafeFragmentBinding;

/**
 * 注销前验证登录密码
 */
public class UnregisterVerifySafeFragment extends Fragment {
    public AccountUnregisterVerifySafeFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_unregister_verifysafe_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.okButton.setOnClickListener(v -> {
            // Not trimmed, so the password is sent exactly as typed. Only a fully empty field is
            // rejected here; whether the password is correct is left to the request.
            String pwd = binding.pwdEditText.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(requireContext(), R.string.account_login_pwd_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            ((UnregisterActivity) requireActivity()).unregister(pwd);
        });
        return view;
    }
}
