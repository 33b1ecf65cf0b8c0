package app.net;

import androidx.annotation.NonNull;

/**
 * Builds a {@link ModelLoader}; the registry is handed in so that a loader can be built on
 * other loaders of the registry.
 */
public interface ModelLoaderFactory<T, Y> {

    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry2 multiFactory);
}
