/*
 * Shows a confirm/cancel dialog and passes each button tap, with the dialog itself, to the
 * listener; confirm also passes the pwd string given at construction.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanrafen.chat.R;

/**
 * Asks to confirm; the value it was made with goes back to the listener on confirm.
 */
public class ConfirmDialog {
    private final String pwd;
    private final ConfirmListener listener;
    private Dialog dialog;

    public ConfirmDialog(String pwd, ConfirmListener listener) {
        this.pwd = pwd;
        this.listener = listener;
    }

    public void show(Context context) {
        // Each show creates a new Dialog and overwrites the field, so dismiss closes only the
        // latest one.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.tio_confirm_dialog);
        TextView ok = dialog.findViewById(R.id.tv_ok);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        // Neither button closes the dialog; the listener has to call dismiss.
        ok.setOnClickListener(v -> listener.onConfirm(v, pwd, this));
        cancel.setOnClickListener(v -> listener.onCancel(v, this));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
