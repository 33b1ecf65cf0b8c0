package app.net;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Asks for permissions on behalf of a host (an activity or a fragment).
 */
public abstract class BaseContextProvider<T> {
    public final T host;

    public BaseContextProvider(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }

    public abstract Activity getActivity();

    /**
     * Asks for the permissions not yet granted and returns them.
     */
    @NonNull
    public abstract List<String> requestPermissions(int requestCode, List<String> permissions);
}
