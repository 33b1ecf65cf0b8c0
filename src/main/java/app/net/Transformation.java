package app.net;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A transformation of decoded resources; it writes what makes it unique into cache keys.
 */
public interface Transformation<T> {
    void updateDigest(@NonNull MessageDigest messageDigest);
}
