/*
 * Adapts an Activity to the permission-requesting provider base: getActivity returns the held
 * Activity, and requestPermissions passes that Activity, the request code and the permissions to
 * PermissionUtils.
 */
package app.net;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

public class ActivityPermissionRequester extends BaseContextProvider<Activity> {
    public ActivityPermissionRequester(Activity activity) {
        super(activity);
    }

    @Override
    public Activity getActivity() {
        return getHost();
    }

    @NonNull
    @Override
    public List<String> requestPermissions(int requestCode,
                                           List<String> permissions) {
        return PermissionUtils.requestPermissions(getHost(), requestCode, permissions);
    }
}
