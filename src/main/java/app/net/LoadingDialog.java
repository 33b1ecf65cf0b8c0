/*
 * Builds a plain dialog with a centered progress spinner and, when text is given, a line of text
 * beneath it. ManagedDialog shows the dialog and keeps a reference to it.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A spinner with an optional line of text below it.
 */
public class LoadingDialog extends ManagedDialog {
    @Nullable
    public final String loadingText;

    public LoadingDialog(@Nullable String loadingText) {
        this.loadingText = loadingText;
    }

    public void show(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                     @Nullable DialogInterface.OnCancelListener listener) {
        // Only forwards the call. The created dialog is stored in ManagedDialog.dialog so it can
        // be dismissed later.
        showDialog(context, cancelable, canceledOnTouchOutside, listener);
    }

    @Override
    public Dialog createDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels and truncated: a density of 2.0 gives 48, and a density of 1.5
        // gives 36.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        // A null or empty text leaves the spinner on its own.
        if (!TextUtils.isEmpty(loadingText)) {
            TextView textView = new TextView(context);
            textView.setText(loadingText);
            textView.setGravity(Gravity.CENTER);
            content.addView(textView);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        return dialog;
    }
}
