/*
 * Requests runtime permissions on Android 6 and later, and reports to a granted or a denied
 * callback. start skips the system prompt when everything is already granted or the context is not
 * a FragmentActivity. Otherwise it adds a headless RequestFragment, which asks, then removes
 * itself and re-checks the whole list when the answer arrives. The checker and the fragment share
 * the permission list and callbacks through fields, so setHeaders and the setters must be called
 * before start.
 */
package app.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the system for the permissions not yet granted; the answer comes back to a fragment added
 * to the activity for the time of the request.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MarshmallowPermissionChecker implements LoadRequest {
    /**
     * Links the answer to this request. Answers carrying any other code are ignored.
     */
    public static final int REQUEST_CODE = 0x6d;
    public static final String FRAGMENT_TAG = "app.net.permission";

    public final IntentLauncherBase target;
    public final List<String> permissions = new ArrayList<>();
    public RequestCallback grantedCallback;
    public RequestCallback deniedCallback;

    public MarshmallowPermissionChecker(IntentLauncherBase target) {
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
        List<String> denied = deniedOf(permissions);
        Context context = target.getContext();
        // Without a FragmentActivity nothing is asked, and the permissions not yet granted go
        // straight to the denied callback.
        if (denied.isEmpty() || !(context instanceof FragmentActivity)) {
            dispatch(denied);
            return;
        }
        // The fragment is added with commitNowAllowingStateLoss, so it is attached before start
        // returns, even after the activity's state has been saved.
        RequestFragment fragment = new RequestFragment();
        fragment.checker = this;
        fragment.toRequest = denied;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * Asks the target about each permission and keeps the ungranted ones in their original order.
     */
    public List<String> deniedOf(List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!target.hasPermission(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public void dispatch(List<String> denied) {
        if (denied.isEmpty()) {
            if (grantedCallback != null) {
                grantedCallback.onAction(permissions);
            }
        } else if (deniedCallback != null) {
            deniedCallback.onAction(denied);
        }
    }

    public static class RequestFragment extends Fragment {
        public MarshmallowPermissionChecker checker;
        public List<String> toRequest;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are plain references, so a fragment that the system recreates has no
            // checker and just removes itself.
            if (checker == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            PermissionUtils.requestPermissions(this, REQUEST_CODE, toRequest);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || checker == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // grantResults is not read. Every requested permission is checked again instead: with
            // CAMERA already granted and RECORD_AUDIO just granted, this gives an empty list, and
            // the granted callback receives both.
            checker.dispatch(checker.deniedOf(checker.permissions));
        }
    }
}
