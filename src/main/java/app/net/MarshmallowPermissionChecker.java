package app.net;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class MarshmallowPermissionChecker extends LegacyPermissionChecker {
    public static final int REQUEST_CODE = 0x7e57;

    public MarshmallowPermissionChecker(IntentLauncherBase target) {
        super(target);
    }

    @Override
    public void start() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!target.hasPermission(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onAction(permissions);
            }
            return;
        }
        if (target.getContext() instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) target.getContext(), denied.toArray(new String[0]), REQUEST_CODE);
        }
        if (errorCallback != null) {
            errorCallback.onAction(denied);
        }
    }
}
