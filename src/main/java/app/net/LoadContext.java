package app.net;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.List;

/**
 * What a request decoding into {@code Transcode} tells the data cache generator.
 */
public interface LoadContext<Transcode> {
    List<Key2> getCacheKeys();

    Key getSignature();

    int getWidth();

    int getHeight();

    Options getOptions();

    Priority getPriority();

    DiskCache getDiskCache();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    boolean hasLoadPath(Class<?> dataClass);
}
