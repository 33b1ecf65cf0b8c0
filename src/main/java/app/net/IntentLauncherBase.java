package app.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * What permissions are asked through: its context, and how it starts activities.
 */
public abstract class IntentLauncherBase {

    public abstract Context getContext();

    public abstract void startActivityWithIntent(Intent intent);

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
