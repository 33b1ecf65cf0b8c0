package app.net;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides data of type {@code T}.
 *
 * @param <T> The type of the data.
 */
public interface DataFetcher2<T> {

    /**
     * Returns the data.
     */
    @NonNull T load() throws IOException;

    /**
     * Asks an ongoing load() to stop. It declares no checked exception.
     */
    void cancel();

    /**
     * Builds a {@link DataFetcher2} for a given value.
     *
     * @param <T> The type of the data.
     */
    interface DataFetcherFactory<T> {
        @NonNull
        Class<T> getDataClass();

        /**
         * The model and the fetched data share the same type T.
         */
        @NonNull
        DataFetcher2<T> build(@NonNull T model);
    }
}
