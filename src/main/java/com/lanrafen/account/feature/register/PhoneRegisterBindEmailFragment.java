/*
 * Drives the email registration form. The send button checks the email and asks SmsCodeSender,
 * under the REGISTER type, to send a code to it. Submit checks four fields in order and sends them
 * through registerWithEmail, then hands the returned login name to RegisterActivity.onRegistered.
 * A link switches the host to phone registration. The sender and api are stopped and cancelled
 * when the view is destroyed.
 */
package com.lanrafen.account.feature.register;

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
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;

import app.net.AccountPhoneRegisterBindEmailFragmentBinding;
import app.net.RegisterApi;
import app.net.RequestSender;
import app.net.ResponseCallback;

/**
 * 邮箱注册：邮箱、验证码、昵称、密码
 */
public class PhoneRegisterBindEmailFragment extends Fragment {
    public AccountPhoneRegisterBindEmailFragmentBinding binding;
    private final RegisterApi api = new RegisterApi();
    /**
     * Built on the same api instance that onDestroyView passes to RequestSender.cancel.
     */
    private final SmsCodeSender codeSender = new SmsCodeSender(api, SmsBizType.REGISTER);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_phone_register_bind_email_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.sendCodeView.setOnClickListener(v -> {
            String email = text(binding.emailEditText);
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(requireContext(), R.string.account_email_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Passes the button to the sender with no follow-up callback, so the form stays as it
            // is after sending.
            codeSender.send(email, binding.sendCodeView, null);
        });
        binding.submitButton.setOnClickListener(v -> submit());
        binding.phoneRegisterView.setOnClickListener(v -> ((RegisterActivity) requireActivity()).showPhoneRegister());
        return view;
    }

    private void submit() {
        // Picks the hint for the first blank field, in the order email, code, nick, password; with
        // the email filled and the code blank, this gives account_code_hint. Zero means every
        // field is filled, and no resource id is zero.
        int empty = TextUtils.isEmpty(text(binding.emailEditText)) ? R.string.account_email_hint
                : TextUtils.isEmpty(text(binding.codeEditText)) ? R.string.account_code_hint
                : TextUtils.isEmpty(text(binding.nickEditText)) ? R.string.account_nick_hint
                : TextUtils.isEmpty(text(binding.pwdEditText)) ? R.string.account_pwd_hint : 0;
        if (empty != 0) {
            Toast.makeText(requireContext(), empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each field is read and trimmed again, so the values sent match the ones just checked.
        api.registerWithEmail(text(binding.emailEditText), text(binding.codeEditText), text(binding.nickEditText),
                text(binding.pwdEditText), new ResponseCallback<PhoneRegisterBindEmailResp>() {
                    // Passes the login name from the response to RegisterActivity.onRegistered.
                    @Override
                    public void onSuccess(PhoneRegisterBindEmailResp resp) {
                        ((RegisterActivity) requireActivity()).onRegistered(resp.loginname);
                    }
                });
    }

    private static String text(android.widget.TextView view) {
        // Trimming makes whitespace-only input count as empty in every check.
        return view.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        codeSender.stop();
        RequestSender.cancel(api);
    }
}
