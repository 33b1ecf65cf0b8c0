/*
 * Glide model loader that turns any GlideUrl into load data backed by an HttpUrlFetcher that
 * yields an input stream. The factory creates one ModelCache of 500 entries and hands it to every
 * loader it builds, so equal URLs seen by different loaders resolve to the same cached GlideUrl
 * instance. The fetch timeout is read from the request options each time load data is built.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Timeout option in milliseconds, 2500 unless set in the options.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);


    /**
     * Shared with the factory; when null, each model is used as given and nothing is cached.
     */
    @Nullable public final ModelCache<GlideUrl, GlideUrl> mModelLoader;

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> mModelLoader) {
        this.mModelLoader = mModelLoader;
    }

    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        // No filtering: every GlideUrl is accepted by this loader.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                           @NonNull Options options) {
        // Reuse a cached equal model when there is one, otherwise cache this one.
        GlideUrl glideUrl = model;
        if (mModelLoader != null) {
            glideUrl = mModelLoader.get(model, 0, 0);
            if (glideUrl == null) {
                // On a first sighting the model stores itself as its own canonical instance under
                // size 0x0, so the width and height passed in never split the cache.
                mModelLoader.put(model, 0, 0, model);
                glideUrl = model;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<InputStream>(glideUrl, new HttpUrlFetcher(glideUrl, timeout));
    }

    /**
     * The default factory for {@link HttpGlideUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> mModelCache = new ModelCache<>(500);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(mModelCache);
        }

        @Override
        public void teardown() {
        }

    }
}
