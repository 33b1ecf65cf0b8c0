/*
 * Offers static helpers for runtime permissions: checking whether any of a list is missing,
 * starting a permission request, and creating a checker. Activity and Context arguments are
 * wrapped in launcher targets, and checker creation goes through a strategy picked once, at class
 * load, from the device's API level.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

public class PermissionUtils2 {

    public static PermissionStrategy strategy;

    static {
        // Android grants dangerous permissions at run time from API 23, so earlier devices get the
        // legacy checker.
        if (Build.VERSION.SDK_INT >= 23) {
            strategy = new MarshmallowPermissionStrategy();
        } else {
            strategy = new LegacyPermissionStrategy();
        }
    }

    public static boolean anyDenied(@NonNull Activity activity, @NonNull List<String> permissions) {
        return anyDenied(new ActivityPermissionTarget(activity), permissions);
    }

    public static boolean anyDenied(@NonNull Context context, @NonNull List<String> permissions) {
        return anyDenied(new ContextIntentLauncher(context), permissions);
    }

    public static boolean anyDenied(@NonNull IntentLauncherBase launcher, @NonNull List<String> permissions) {
        // Stops at the first permission the launcher reports as not held; an empty list returns
        // false.
        for (String permission : permissions) {
            if (!launcher.hasPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static Task newRequest(@NonNull Activity activity) {
        return new PermissionRequest(new ActivityPermissionTarget(activity));
    }

    @NonNull
    public static Task newRequest(@NonNull Context context) {
        return new PermissionRequest(new ContextIntentLauncher(context));
    }

    @NonNull
    public static LoadRequest createChecker(@NonNull Activity activity) {
        return strategy.createChecker(new ActivityPermissionTarget(activity));
    }

    public interface PermissionStrategy {
        LoadRequest createChecker(IntentLauncherBase target);
    }

    /**
     * RequiresApi marks this class for API 23 and up; the static block creates it only under that
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class MarshmallowPermissionStrategy implements PermissionStrategy {
        public MarshmallowPermissionStrategy() {}

        @Override
        public LoadRequest createChecker(IntentLauncherBase target) {
            return new MarshmallowPermissionChecker(target);
        }
    }

    public static class LegacyPermissionStrategy implements PermissionStrategy {
        public LegacyPermissionStrategy() {}

        @Override
        public LoadRequest createChecker(IntentLauncherBase target) {
            return new LegacyPermissionChecker(target);
        }
    }
}
