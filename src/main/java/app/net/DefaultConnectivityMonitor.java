/*
 * Tracks whether the device has an active connected network. onStart samples the state and
 * registers a connectivity broadcast receiver. Each broadcast re-checks the state and notifies the
 * listener only when it flips, and onStop unregisters the receiver. isConnected and isRegistered
 * are the shared state; the register flag makes repeated start or stop calls harmless.
 */
package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Listens for connectivity broadcasts while started and tells the listener when the device goes
 * on or off line.
 */
public class DefaultConnectivityMonitor implements ConnectivityMonitor {
    public final Context context;
    public final ConnectivityListener listener;
    /**
     * Last observed state; the receiver compares against it so that broadcasts which change
     * nothing are not forwarded.
     */
    public boolean isConnected;
    public boolean isRegistered;

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
            boolean wasConnected = isConnected;
            isConnected = isConnected(context);
            if (wasConnected != isConnected) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    };

    public DefaultConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityListener listener) {
        // The application context outlives any activity, so the registered receiver is not tied to
        // an activity's lifetime.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public boolean isConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            // If the lookup throws, the device is treated as online.
            return true;
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        if (isRegistered) {
            return;
        }
        // Sampled before registering so the first broadcast is compared with the current state,
        // not a stale one.
        isConnected = isConnected(context);
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRegistered = true;
    }

    @Override
    public void onStop() {
        if (!isRegistered) {
            return;
        }
        context.unregisterReceiver(connectivityReceiver);
        isRegistered = false;
    }

    @Override
    public void onDestroy() {
    }
}
