/*
 * Checks permissions on pre-Marshmallow devices by trying out each one that has a probe, then
 * reports to a granted or a denied callback. Callers add permissions with setHeaders and set the
 * callbacks with the two setters, then call start, which runs every check synchronously on the
 * calling thread.
 */
package app.net;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Before Android 6 permissions are granted at install, but the user or the vendor may still block
 * some: those are tried out (record a moment of audio, read the device id, look for a location
 * provider); the rest count as granted.
 */
public class LegacyPermissionChecker implements LoadRequest {
    public final IntentLauncherBase target;
    /**
     * Grows across setHeaders calls in order. Duplicates are kept and checked again.
     */
    public final List<String> permissions = new ArrayList<>();
    public RequestCallback grantedCallback;
    public RequestCallback deniedCallback;

    public LegacyPermissionChecker(IntentLauncherBase target) {
        this.target = target;
    }

    @NonNull
    @Override
    public LoadRequest setCallback(RequestCallback requestCallback) {
        this.grantedCallback = requestCallback;
        return this;
    }

    @NonNull
    @Override
    public LoadRequest setHeaders(String[]... groups) {
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    @NonNull
    @Override
    public LoadRequest setErrorCallback(RequestCallback errorCallback) {
        this.deniedCallback = errorCallback;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!passes(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (grantedCallback != null) {
                // The whole requested list goes to the granted callback, and it is this field
                // itself, not a copy. An empty list also ends up here.
                grantedCallback.onAction(permissions);
            }
        } else if (deniedCallback != null) {
            // Only the failing permissions are reported. Asking for RECORD_AUDIO and CAMERA with
            // the audio probe failing hands [RECORD_AUDIO] to the denied callback. If the matching
            // callback is not set, the result is dropped.
            deniedCallback.onAction(denied);
        }
    }

    public boolean passes(String permission) {
        Context context = target.getContext();
        LocationSource check;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                check = new AudioPermissionChecker();
                break;
            case Manifest.permission.READ_PHONE_STATE:
                check = new DeviceIdentityChecker(context);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                check = new LocationChecker(context);
                break;
            default:
                // A permission without a probe counts as granted.
                return true;
        }
        try {
            return check.checkPermission();
        } catch (Throwable e) {
            return false;
        }
    }
}
