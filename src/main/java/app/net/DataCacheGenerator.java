/*
 * Walks every pair of source key and registered resource class, builds a ResourceCacheKey from the
 * helper's signature, size, transformation and options, and asks the disk cache for a file under
 * that key. Once a file is found, it tries the File ModelLoaders in order until one yields
 * LoadData whose fetcher's data class has a load path, then starts that fetch with itself as the
 * callback. The index fields persist between startNext calls, so a later call resumes after the
 * last loader or pair tried instead of starting over. Data and failures are forwarded to the
 * FetcherReadyCallback tagged as RESOURCE_DISK_CACHE.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

import java.io.File;
import java.util.List;

/**
 * Looks up disk cache files of transformed resources and starts
 * loading the first one that has a matching load path.
 */
public class DataCacheGenerator implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {

    public final DecodeHelper<?> helper;
    public final FetcherReadyCallback cb;

    /**
     * Position in the source key list; it only moves forward, after every resource class has been
     * tried for the current key.
     */
    public int sourceIdIndex;
    /**
     * Starts at -1 so the first increment in startNext selects resource class 0.
     */
    public int resourceClassIndex = -1;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public File cacheFile;
    /**
     * Volatile so a cancel call on another thread sees the most recently built LoadData.
     */
    public volatile ModelLoader.LoadData<?> loadData;

    // 我们的缓存键
    public ResourceCacheKey originalKey;

    public DataCacheGenerator(DecodeHelper<?> helper, FetcherReadyCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceKeys = helper.getCacheKeys();
        if (sourceKeys.isEmpty()) {
            return false;
        }

        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File transcode target reports that nothing was found
            // instead of failing.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + helper.getModelClass() + " to " + helper.getTranscodeClass());
        }

        // 遍历 sourceKey 与资源类型，直到找到缓存文件及其 ModelLoader
        while (modelLoaders == null || !hasNextModelLoader()) {
            // Example with 2 source keys and 3 classes: the class index runs 0, 1, 2, then wraps
            // to 0 as the key index moves to 1; after class 2 of key 1 the key index becomes 2 and
            // the method returns false.
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceKeys.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }

            Key sourceId = sourceKeys.get(sourceIdIndex);
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            originalKey = new ResourceCacheKey(helper.getArrayPool(), sourceId, helper.getSignature(),
                    helper.getWidth(), helper.getHeight(), transformation,
                    resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(originalKey);
            // A miss keeps the previous loader list, whose index is already at its end, so the
            // loop moves to the next pair; a hit whose loader list is empty keeps looping for the
            // same reason.
            if (cacheFile != null) {
                sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            // The index advances even when a loader is skipped, so a repeat call resumes with the
            // next loader rather than retrying this one.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(),
                    helper.getHeight(), helper.getOptions());
            // A loader is passed over when it returns null LoadData for the file or when its
            // fetcher's data class has no load path for this request.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        // False means the current file's remaining loaders could not start; the indexes are kept,
        // so the next call moves on to the next pair.
        return started;
    }

    public final boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        // Reports the source key of the cache hit along with the full resource cache key and the
        // fetcher that produced the data.
        cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, originalKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        cb.onDataFetcherFailed(originalKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel call use the same LoadData even if
        // startNext replaces it in between.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }
}
