/*
 * Receives the button taps of a ConfirmDialog, with the dialog to dismiss.
 */
package app.net;

import android.view.View;

public interface ConfirmListener {
    void onConfirm(View v, String pwd, ConfirmDialog dialog);

    void onCancel(View v, ConfirmDialog dialog);
}
