/*
 * Finds disk-cached data for a list of source keys and starts a fetcher that can read the cached
 * file. startNext walks cacheKeys in order and builds a DataCacheKey from each key plus the
 * helper's signature. On a disk cache hit, it tries that file's model loaders one by one until one
 * gives load data whose data class has a load path. That fetcher then reports through onDataReady
 * or onLoadFailed, which forward to the callback tagged DATA_DISK_CACHE. sourceIdIndex,
 * modelLoaderIndex and loadData persist between calls, so each startNext resumes where the last
 * one stopped.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DataCacheGenerator2 implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {

    public final List<Key2> cacheKeys;
    public final LoadContext<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;

    // current index into the list of cache keys
    public int sourceIdIndex = -1;
    public Key2 sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;

    // index of the next model loader to try for the current cache file
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;

    public DataCacheGenerator2(LoadContext<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DataCacheGenerator2(List<Key2> cacheKeys, LoadContext<?> helper,
                               DataFetcherGenerator.FetcherReadyCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * 返回 true 表示已有模型加载器开始从缓存文件加载数据；
     * 返回 false 表示所有缓存键都已尝试完毕。
     */
    @Override
    public boolean startNext() {
        while (true) {
            boolean started = false;
            // Loaders left over from the current cached file are tried before any new key;
            // modelLoaders stays null until some key hits the disk cache.
            if (modelLoaders != null && hasNextModelLoader()) {
                loadData = null;
                while (!started && hasNextModelLoader()) {
                    loadData = modelLoaders.get(modelLoaderIndex++).buildLoadData(cacheFile,
                            helper.getWidth(), helper.getHeight(), helper.getOptions());
                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        loadData.fetcher.loadData(helper.getPriority(), this);
                        started = true;
                    }
                }
                // Reports whether a fetcher was started from this file's loaders.
                return started;
            }
            // Pre-increment moves past the key already handled; starting from -1, the first pass
            // reads index 0, and stepping past the last key ends the search.
            if (++sourceIdIndex >= cacheKeys.size()) {
                return false;
            }
            Key2 sourceId = cacheKeys.get(sourceIdIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
            File file = helper.getDiskCache().get(originalKey);
            cacheFile = file;
            // On a miss the loop just moves to the next key; on a hit the file's loader list is
            // fetched and its index reset to 0.
            if (file != null) {
                sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(file);
                modelLoaderIndex = 0;
            }
        }
    }

    /**
     * Requires modelLoaders to be non-null, which startNext checks before calling.
     */
    public final boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same load
        // data.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The current source key is passed both as the key and as the original key.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
