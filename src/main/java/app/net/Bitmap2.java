package app.net;

import androidx.annotation.NonNull;

/**
 * A decoded resource of type {@code T} handed to encoders and transformers.
 */
public interface Bitmap2<T> {
    @NonNull
    T get();
}
