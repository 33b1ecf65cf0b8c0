package app.net;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

/**
 * Finds, one after another, the fetchers that may load the data of a request.
 */
public interface DataFetcherGenerator {

    interface FetcherReadyCallback {
        void onDataFetcherReady(Key sourceKey, @Nullable Object data, DataFetcher<?> fetcher,
                                DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    /**
     * Starts the next fetcher; false when there is none left.
     */
    boolean startNext();

    void cancel();
}
