/*
 * Creates a Glide ConnectivityMonitor for a context that reports network changes to the given
 * listener.
 */
package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;

public interface ConnectivityMonitorFactory {

    @NonNull
    ConnectivityMonitor createMonitor(@NonNull Context context,
                                      @NonNull ConnectivityMonitor.ConnectivityListener listener);
}
