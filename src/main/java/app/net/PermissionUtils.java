/*
 * Runtime permission helpers. They narrow a permission list to the ones not yet granted and
 * request only those, from an activity or a fragment. Each request method returns that denied
 * list, so an empty result means nothing was requested. Below Android 6.0 every permission counts
 * as granted.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 当前的系统是否需要权限校验（6.0以上）
     *
     * @return true：需要权限，false：不需要
     */
    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检测权限是否被拒绝
     *
     * @param context    上下文
     * @param permission 权限名
     * @return true：被拒绝，false：已授权
     */
    public static boolean isPermissionDenied(@NonNull Context context, @NonNull String permission) {
        // Short-circuits below M, so older devices report every permission as granted without
        // calling checkSelfPermission.
        return needsRuntimePermission() && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 获取没有授权的权限清单
     */
    @NonNull
    public static List<String> getDeniedPermissions(@NonNull Context context, @Nullable List<String> permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // A null list is treated like an empty one and yields an empty result.
        if (permissions != null) {
            for (String permission : permissions) {
                if (isPermissionDenied(context, permission)) {
                    deniedPermissions.add(permission);
                }
            }
        }
        return deniedPermissions;
    }

    /**
     * 权限请求
     *
     * @return 没有授权的权限清单
     */
    @NonNull
    public static List<String> requestPermissions(
            @NonNull Activity activity, int requestCode, @Nullable List<String> permissions) {
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        // 执行请求
        if (!deniedPermissions.isEmpty()) {
            // The user's answer arrives later through the activity's permission-result callback
            // with this requestCode; the returned list reflects the state before the user answers.
            ActivityCompat.requestPermissions(activity,
                    deniedPermissions.toArray(new String[0]), requestCode);
        }
        // 返回没有授权的权限清单
        return deniedPermissions;
    }

    /**
     * 权限请求
     *
     * @return 没有授权的权限清单
     */
    @NonNull
    public static List<String> requestPermissions(
            @NonNull Fragment fragment, int requestCode, @Nullable List<String> permissions) {
        Context context = fragment.getContext();
        // getContext is null for a detached fragment; throwing here means the permission checks
        // below always get a context.
        if (context == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        List<String> deniedPermissions = getDeniedPermissions(context, permissions);
        // 执行请求
        if (!deniedPermissions.isEmpty()) {
            // Requesting through the fragment delivers the result to the fragment's own callback.
            fragment.requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
        }
        // 返回没有授权的权限清单
        return deniedPermissions;
    }

    /**
     * 是否显示权限允许的提示
     */
    public static boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        // Returns false before the first request and after the user chose not to be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
