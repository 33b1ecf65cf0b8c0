/*
 * A request is configured through chained setters, each returning a non-null LoadRequest, and then
 * start() is called.
 */
package app.net;

import androidx.annotation.NonNull;

public interface LoadRequest {
    @NonNull
    LoadRequest setCallback(RequestCallback requestCallback);

    @NonNull
    LoadRequest setHeaders(String[]... header);

    @NonNull
    LoadRequest setErrorCallback(RequestCallback errorCallback);

    void start();
}
