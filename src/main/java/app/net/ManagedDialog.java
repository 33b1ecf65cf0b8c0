/*
 * Base for dialogs built by a subclass's createDialog and shown through showDialog. showDialog
 * keeps the dialog so it can be queried and dismissed later.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

/**
 * Holds the platform dialog it shows, so the caller can ask for its context and dismiss it later.
 */
public abstract class ManagedDialog {
    @Nullable
    public Dialog dialog;

    public abstract Dialog createDialog(Context context);

    public void showDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                           @Nullable DialogInterface.OnCancelListener cancelListener) {
        // createDialog must not return null. Its result replaces any earlier dialog held in the
        // field.
        dialog = createDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    @Nullable
    public Context getContext() {
        // Returns null until showDialog has run. The field is kept after dismiss, so the context
        // is still returned then.
        return dialog == null ? null : dialog.getContext();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
