/*
 * Keeps only the starting Context, set once and never checked.
 */
package app.net;

import android.content.Context;

/**
 * 一次转账从哪个界面发起
 */
public class TransferRequest {
    public final Context context;

    public TransferRequest(Context context) {
        this.context = context;
    }
}
