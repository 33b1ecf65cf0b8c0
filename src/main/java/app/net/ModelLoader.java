/*
 * handles decides whether a model is accepted at all, and buildLoadData then gives that model's
 * cache keys and fetcher.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into load data: the keys it is cached under and the {@link DataFetcher} that
 * fetches it.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Bundles one load's source key, any alternate keys and its fetcher; all three are final and
     * set only by the constructors.
     */
    class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // Short form that uses an empty, immutable alternate-key list.
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.alternateKeys = alternateKeys;
            this.fetcher = fetcher;
        }
    }

    /**
     * Null means no load can be built for this model at this size.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model);
}
