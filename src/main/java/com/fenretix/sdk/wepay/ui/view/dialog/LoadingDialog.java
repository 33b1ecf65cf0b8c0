/*
 * Shows a non-cancelable progress dialog with its own layout and a tip line. setMessage stores the
 * text in tip and onCreate copies it into the view, so a message set before the dialog is first
 * shown still appears.
 */
package com.fenretix.sdk.wepay.ui.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenretix.sdk.wepay.R;

public class LoadingDialog extends ProgressDialog {

    public TextView mTvTip;
    public String tip;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webox_dialog_common_loading);
        // mTvTip stays null until this point, which is why setMessage checks it.
        mTvTip = findViewById(android.R.id.message);
        if (!TextUtils.isEmpty(tip))
            mTvTip.setText(tip);
        setCancelable(false);
    }

    @Override
    public void setMessage(CharSequence message) {
        tip = message.toString();
        if (!TextUtils.isEmpty(tip) && mTvTip != null)
            mTvTip.setText(tip);
    }
}
