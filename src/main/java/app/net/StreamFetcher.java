/*
 * Opens the stream lazily through the subclass's openStream on the first getStream and returns
 * that same stream until close. close shuts the stream, logs any IOException and clears the field,
 * so the next getStream opens a new one.
 */
package app.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamFetcher {
    public final Context context;
    public InputStream stream;

    public StreamFetcher(Context context) {
        this.context = context;
    }

    public abstract InputStream openStream(Context context);

    public InputStream getStream() {
        if (stream == null) {
            stream = openStream(context);
        }
        return stream;
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                PushLogger.log(e);
            }
            // Cleared even when closing failed, so a later getStream reopens instead of returning
            // a broken stream.
            stream = null;
        }
    }
}
