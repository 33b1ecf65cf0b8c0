/*
 * Steps through a phone change by swapping fragments in fl_container. The old-phone step calls
 * onOldPhoneConfirmed, the new-phone step calls onNewPhoneBound, and the last fragment finishes
 * the activity. The old number travels in the starting intent's extra and is read back through
 * getOldPhone.
 */
package com.lanrafen.account.feature.modify_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.AccountModifyActivityBinding;

/**
 * 更换手机：验证原手机，绑定新手机，完成
 */
public class ModifyPhoneActivity extends AppCompatActivity {
    public static final String EXTRA_PHONE = "phone";

    public AccountModifyActivityBinding binding;

    public static void start(Context context, String oldPhone) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class).putExtra(EXTRA_PHONE, oldPhone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_modify_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Runs only on first creation; after recreation the restored fragment stays.
        if (savedInstanceState == null) {
            show(new ConfirmOldPhoneFragment());
        }
    }

    public String getOldPhone() {
        // Returns null when the activity was started without the extra that start puts in.
        return getIntent().getStringExtra(EXTRA_PHONE);
    }

    public void onOldPhoneConfirmed() {
        show(new BindNewPhoneFragment());
    }

    public void onNewPhoneBound(String newPhone) {
        show(ModifyPhoneOkFragment.newInstance(newPhone));
    }

    /**
     * commitNow without addToBackStack, so Back leaves the activity rather than returning to an
     * earlier step.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitNow();
    }
}
