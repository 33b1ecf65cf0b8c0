package app.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class IntentLauncherBase {

    public abstract Context getContext();

    public abstract void startActivityWithIntent(Intent intent);

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
