/*
 * Picks Glide's connectivity monitor based on whether the app holds ACCESS_NETWORK_STATE. With the
 * permission it creates a DefaultConnectivityMonitor wired to the listener; without it, a
 * NullConnectivityMonitor.
 */
package app.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class ConnectivityMonitorFactoryImpl implements ConnectivityMonitorFactory {

  @NonNull
  @Override
  public ConnectivityMonitor createMonitor(
      @NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener
  ) {
    // Checked on each call, so monitors created after the permission is granted get the default
    // one.
    boolean hasPermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED;

    Log.isLoggable("ConnectivityMonitor", Log.DEBUG);

    // Without the network-state permission, fall back to a monitor that does nothing
    return hasPermission
        ? new DefaultConnectivityMonitor(context, listener) : new NullConnectivityMonitor();
  }
}
