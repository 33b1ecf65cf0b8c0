package app.net;

import android.content.Context;

/**
 * Where the handling of an application shows its dialog.
 */
public interface DealApplyView {
    Context getContext();
}
