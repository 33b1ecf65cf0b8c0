/*
 * Final step of changing the phone: shows the new number from its arguments in the success text
 * and closes the host activity on OK.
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

import app.net.DialogOkBinding;

/**
 * 更换手机第三步：完成
 */
public class ModifyPhoneOkFragment extends Fragment {
    public static final String ARG_PHONE = "phone";

    public DialogOkBinding binding;

    /**
     * The phone is stored in arguments, which survive fragment recreation through the no-argument
     * constructor.
     */
    public static ModifyPhoneOkFragment newInstance(String newPhone) {
        ModifyPhoneOkFragment fragment = new ModifyPhoneOkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, newPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_modify_phone_ok_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        // requireArguments throws if the fragment was built without newInstance.
        binding.tvContent.setText(getString(R.string.account_phone_modified, requireArguments().getString(ARG_PHONE)));
        binding.btnOk.setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
