/*
 * When run as a Task, builds a settings intent aimed at this app's own package and starts it
 * through the target launcher.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where denied permissions can be granted.
 */
public class PermissionRequest implements Task {
    public final IntentLauncherBase target;

    public PermissionRequest(IntentLauncherBase target) {
        this.target = target;
    }

    @Override
    public void execute() {
        // The package URI comes from the target context's own package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", target.getContext().getPackageName(), null));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(target.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        target.startActivityWithIntent(intent);
    }
}
