/*
 * No-op image transformation: transform returns the input resource regardless of the requested
 * width and height, and get casts one shared instance to any type.
 */
package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ImageTransformer<T> {
    public static final ImageTransformer<?> INSTANCE = new IdentityTransformation<>();

    @NonNull
    public static <T> IdentityTransformation<T> get() {
        return (IdentityTransformation) INSTANCE;
    }

    /**
     * Contributes nothing to the cache-key digest.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public Bitmap2<T> transform(@NonNull Context context, @NonNull Bitmap2<T> resource, int width, int height) {
        return resource;
    }
}
