/*
 * Fans one image-loaded callback out to a mutable list of listeners. Null entries are skipped, and
 * an exception from one listener is logged at info level through FLog and swallowed, so the
 * remaining listeners still run. Delivery, add and remove all lock on this instance, so the list
 * cannot change while a callback is being delivered through these methods.
 */
package app.net;

import com.facebook.common.logging.FLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper for {@link ImageOriginListener}s that forwards callbacks to several other listeners.
 */
public class ForwardingImageOriginListener implements ImageOriginListener {

    public final List<ImageOriginListener> listeners;

    public ForwardingImageOriginListener(ImageOriginListener... listeners) {
        // Copies the varargs into a growable list; null elements are kept and skipped at delivery.
        this.listeners = new ArrayList<>(listeners.length);
        Collections.addAll(this.listeners, listeners);
    }

    @Override
    public synchronized void onImageLoaded(
            String imageKey, int dataSource, boolean isOriginalImage, String url) {
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ImageOriginListener listener = listeners.get(i);
            if (listener == null) {
                continue;
            }

            try {
                listener.onImageLoaded(imageKey, dataSource, isOriginalImage, url);
            } catch (Exception exception) {
                FLog.i(
                        "ForwardingImageOriginListener",
                        "InternalListener exception in onImageLoaded",
                        exception);
            }
        }
    }

    /** Adds a listener in a synchronized way. */
    public synchronized void addListener(ImageOriginListener listener) {
        // Duplicates are allowed and are called once per entry.
        listeners.add(listener);
    }

    /** Removes a listener in a synchronized way. */
    public synchronized void removeListener(ImageOriginListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }
}
