package app.net;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyPermissionChecker implements LoadRequest {
    public IntentLauncherBase target;
    public List<String> permissions = new ArrayList<>();
    public RequestCallback callback;
    public RequestCallback errorCallback;

    public LegacyPermissionChecker(IntentLauncherBase target) {
        this.target = target;
    }

    @NonNull
    @Override
    public LoadRequest setCallback(RequestCallback requestCallback) {
        this.callback = requestCallback;
        return this;
    }

    @NonNull
    @Override
    public LoadRequest setHeaders(String[]... header) {
        for (String[] group : header) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    @NonNull
    @Override
    public LoadRequest setErrorCallback(RequestCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    @Override
    public void start() {
        if (callback != null) {
            callback.onAction(permissions);
        }
    }
}
