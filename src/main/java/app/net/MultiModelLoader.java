/*
 * Every loader that handles the model contributes its fetcher, and MultiFetcher runs those
 * fetchers one at a time in list order. A fetcher counts as a miss on failure or on null data.
 * MultiFetcher tracks its place in currentIndex and calls loadData again for each step, so the
 * priority and callback from the first call carry on. Failures collect in a list borrowed from a
 * shared Pool and reach the callback together only after the last fetcher misses.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools.Pool;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a model through several loaders: the data of the first fetcher that succeeds is used.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders,
                            @NonNull Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        // Ends as the source key of the last loader that built load data; alternate keys are not
        // carried over.
        Key sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>();
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader handles the model or every one returned null.
        return fetchers.isEmpty() || sourceKey == null
                ? null : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool));
    }

    /**
     * True as soon as any loader accepts the model; false for an empty list.
     */
    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pool<List<Throwable>> throwableListPool;
        /**
         * Index of the fetcher now running; starts at 0 and only grows.
         */
        public int currentIndex;
        public Priority priority;
        public DataCallback<? super Data> callback;
        /**
         * Non-null only between the first loadData and cleanup.
         */
        @Nullable
        public List<Throwable> exceptions;
        /**
         * Read after each fetch start and before moving on, so a cancel stops the chain.
         */
        public volatile boolean isCancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pool<List<Throwable>> throwableListPool) {
            this.fetchers = fetchers;
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // The list is kept across steps; when the pool has none, a new one is made.
            if (exceptions == null) {
                exceptions = throwableListPool.acquire();
            }
            if (exceptions == null) {
                exceptions = new ArrayList<>();
            }
            fetchers.get(currentIndex).loadData(priority, this);
            // Catches a cancel that arrived while the current fetcher was starting.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                // Cleared before going back to the pool, so the next borrower starts empty.
                exceptions.clear();
                throwableListPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Always reports the first fetcher's data class, whichever fetcher delivers.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // Null data counts as a miss and moves on without recording an exception.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            exceptions.add(e);
            startNextOrFail();
        }

        public final void startNextOrFail() {
            if (isCancelled) {
                return;
            }
            // With three fetchers, a miss at index 0 or 1 starts the next one; a miss at 2 sends a
            // GlideException to the callback.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                // A copy is passed because cleanup clears this list and returns it to the pool.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
