package app.net;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionRequest implements Task {
    public IntentLauncherBase launcher;

    public PermissionRequest(IntentLauncherBase launcher) {
        this.launcher = launcher;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", launcher.getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivityWithIntent(intent);
    }
}
