/*
 * Wraps AlertDialog: showMessage builds a non-cancelable dialog with up to two buttons that pass
 * their own label to the listeners, and showStatus shows an icon and message with a dismiss
 * listener. The last dialog shown is kept for dismiss.
 */
package com.fenretix.sdk.wepay.ui.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class Alert2ChooseDialog {

    public interface OnCancelClickListener {
        void cancel(String message);
    }

    public interface OnConfirmClickListener {
        void confirm(String message);
    }

    private AlertDialog dialog;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnCancleClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public void showMessage(Activity activity, String message, final String cancel, final String confirm) {
        // For a null or finishing activity, nothing shows and the kept dialog is unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false);
        // An empty label omits its button; with both labels empty the dialog has no buttons and
        // back cannot close it.
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, (d, which) -> {
                // Read at click time, and the dialog closes on click even with no listener.
                if (onCancelClickListener != null) {
                    onCancelClickListener.cancel(cancel);
                }
            });
        }
        if (!TextUtils.isEmpty(confirm)) {
            builder.setPositiveButton(confirm, (d, which) -> {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.confirm(confirm);
                }
            });
        }
        dialog = builder.show();
    }

    public void showStatus(Activity activity, int icon, String message, DialogInterface.OnDismissListener onDismissListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // This dialog stays cancelable, so back closes it and fires the dismiss listener.
        dialog = new AlertDialog.Builder(activity).setIcon(icon).setMessage(message).create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
