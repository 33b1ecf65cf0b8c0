/*
 * Builds a plain Android Dialog on demand. createDialog lays out a vertical column holding the
 * title, aligned by the stored gravity, above a single OK button. The button first notifies the
 * optional listener with this dialog and then dismisses, so the listener runs while the dialog is
 * still showing.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A dialog with a title and one button that closes it.
 */
public class BaseDialog extends ManagedDialog {
    @Nullable
    public final CharSequence title;
    public final int gravity;
    @Nullable
    public final ButtonListener buttonListener;

    public BaseDialog(@Nullable CharSequence title, int gravity, @Nullable ButtonListener buttonListener) {
        this.title = title;
        this.gravity = gravity;
        this.buttonListener = buttonListener;
    }

    @Override
    public Dialog createDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp of padding on every side: at density 2.0 that is 40 px, and the cast drops any
        // fractional pixel.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(gravity);
        content.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button only dismisses.
                if (buttonListener != null) {
                    buttonListener.onClick(BaseDialog.this);
                }
                dismiss();
            }
        });
        content.addView(button);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        return dialog;
    }
}
