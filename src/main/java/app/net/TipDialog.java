/*
 * Tip dialog set up through its nested builder. The builder collects title, gravity, button
 * listener and cancel settings. create passes title, gravity and listener to the base dialog, and
 * show passes the context and cancel behaviour when the dialog is displayed. The builder is kept,
 * so changes to its cancel fields before show still take effect.
 */
package app.net;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TipDialog extends BaseDialog {

    /**
     * Kept so show can read the context and cancel settings at display time.
     */
    public final TipDialogBuilder builder;

    public TipDialog(TipDialogBuilder b) {
        super(
                TipDialogBuilder.getTitle(b),
                TipDialogBuilder.getGravity(b),
                TipDialogBuilder.getButtonListener(b)
        );
        builder = b;
    }

    public void show() {
        super.showDialog(
                TipDialogBuilder.getContext(builder),
                TipDialogBuilder.getCancelable(builder),
                TipDialogBuilder.getCanceledOnTouchOutside(builder),
                TipDialogBuilder.getCancelListener(builder)
        );
    }

    public static class TipDialogBuilder {
        @NonNull
        public final Context context;
        @Nullable
        public CharSequence title;
        @Nullable
        public ButtonListener buttonListener = null;
        /**
         * Defaults: centred, not cancelable and not closed by an outside touch. These fields and
         * cancelListener have no builder setters, so callers assign them directly.
         */
        public int gravity = Gravity.CENTER;
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;
        @Nullable
        public DialogInterface.OnCancelListener cancelListener;

        /**
         * Static accessors that read the builder's fields for the dialog constructor and show.
         */
        public static CharSequence getTitle(TipDialogBuilder b) {
            return b.title;
        }

        public static int getGravity(TipDialogBuilder b) {
            return b.gravity;
        }

        public static ButtonListener getButtonListener(TipDialogBuilder b) {
            return b.buttonListener;
        }

        public static Context getContext(TipDialogBuilder b) {
            return b.context;
        }

        public static boolean getCancelable(TipDialogBuilder b) {
            return b.cancelable;
        }

        public static boolean getCanceledOnTouchOutside(TipDialogBuilder b) {
            return b.canceledOnTouchOutside;
        }

        public static DialogInterface.OnCancelListener getCancelListener(TipDialogBuilder b) {
            return b.cancelListener;
        }

        public TipDialogBuilder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new dialog that shares this builder.
         */
        public TipDialog create() {
            return new TipDialog(this);
        }

        /**
         * Returns this so setter calls can be chained.
         */
        public TipDialogBuilder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public TipDialogBuilder setButtonListener(@Nullable ButtonListener buttonListener) {
            this.buttonListener = buttonListener;
            return this;
        }
    }
}
