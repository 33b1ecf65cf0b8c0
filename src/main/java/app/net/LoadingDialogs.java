/*
 * Tracks a single loading dialog, held by a weak reference so a dialog no longer referenced
 * elsewhere can be collected. showInternal always does its work on the main thread. It replaces
 * the current dialog when that dialog belongs to another context or forceNew is set, and otherwise
 * reuses it. dismissCurrent closes the dialog and forgets it.
 */
package app.net;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.ref.WeakReference;

public class LoadingDialogs {
    /**
     * Null until the first show; get() returns null after clear or once the dialog has been
     * collected.
     */
    public static WeakReference<LoadingDialog> currentDialog;

    public static void showLoading(Context context, String loadingText) {
        // Cancelable with the back key but not by touching outside, with no cancel listener; an
        // existing dialog on the same context is reused.
        showInternal(context, loadingText, true, false, null, false);
    }

    public static void showLoadingNotCancelable(Context context, String loadingText) {
        showInternal(context, loadingText, false, false, null, false);
    }

    public static void showInternal(@NonNull Context context, @Nullable String loadingText, boolean cancelable, boolean canceledOnTouchOutside, @Nullable DialogInterface.OnCancelListener listener, boolean forceNew) {
        if (!ThreadUtils.isMainThread()) {
            // Re-enters on the UI thread with the same arguments, so the dialog work below never
            // runs on a background thread.
            ThreadUtils.runOnUiThread(() -> showInternal(context, loadingText, cancelable, canceledOnTouchOutside, listener, forceNew));
            return;
        }

        ManagedDialog dialog = getCurrent();
        if (dialog != null) {
            if (dialog.getContext() != context) {
                // 挂载于另外一个 context 上了，在这里关闭
                dismissCurrent();
                dialog = null;
            } else if (forceNew) {
                // 强制刷新
                dismissCurrent();
                dialog = null;
            }
        }

        // When an existing dialog is reused, this call's loadingText and cancel settings are not
        // applied.
        if (dialog == null) {
            LoadingDialog loadingDialog = new LoadingDialog(loadingText);
            currentDialog = new WeakReference<>(loadingDialog);
            loadingDialog.show(context, cancelable, canceledOnTouchOutside, listener);
        }
    }

    public static void dismissCurrent() {
        ManagedDialog dialog = getCurrent();
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference stops getCurrent from returning the dismissed dialog while it
            // is still reachable.
            currentDialog.clear();
        }
    }

    public static LoadingDialog getCurrent() {
        return currentDialog == null ? null : currentDialog.get();
    }
}
