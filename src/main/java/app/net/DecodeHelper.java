/*
 * Read-only description of one decode request, consulted by cache generators: keys and signature
 * identify cached data; width, height, options and priority shape the decode; the disk cache and
 * File model loaders reach cached files; and hasLoadPath tells whether a load path exists for a
 * data class.
 */
package app.net;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.List;

/**
 * What a request decoding into {@code Transcode} tells the cache generators.
 */
public interface DecodeHelper<Transcode> {
    List<Key> getCacheKeys();

    List<Class<?>> getRegisteredResourceClasses();

    Class<?> getModelClass();

    Class<Transcode> getTranscodeClass();

    Transformation<?> getTransformation(Class<?> resourceClass);

    ArrayPool getArrayPool();

    Key getSignature();

    int getWidth();

    int getHeight();

    Options getOptions();

    Priority getPriority();

    DiskCache getDiskCache();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    boolean hasLoadPath(Class<?> dataClass);
}
