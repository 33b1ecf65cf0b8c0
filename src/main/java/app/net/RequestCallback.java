package app.net;

import java.util.List;

/**
 * Told the permissions a request ended with.
 */
public interface RequestCallback {
    void onAction(List<String> permissions);
}
