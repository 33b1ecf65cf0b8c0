/*
 * Runs a decode through an ordered list of DecodePaths for one data, resource and transcode type
 * triple and returns the first result that succeeds. load borrows an error list from the pool,
 * loadWithExceptions tries each path in turn and records its GlideException, and the list goes
 * back to the pool afterwards. If no path produces a resource, a single GlideException is thrown
 * that carries every recorded cause.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Pools.Pool<List<Throwable>> listPool;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;

    public LoadPath(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
            Pools.Pool<List<Throwable>> listPool
    ) {
        this.listPool = listPool;
        // An empty path list is rejected up front, because with no paths every load would fail.
        Preconditions2.checkNotEmpty(decodePaths);
        this.decodePaths = decodePaths;
        // Builds the message once. For example, InputStream, Bitmap and Drawable give "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        failureMessage = "Failed LoadPath{"
                + dataClass.getSimpleName() + "->"
                + resourceClass.getSimpleName() + "->"
                + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> load(
            DataFetcher2<Data> fetcher,
            @NonNull Options options,
            int width,
            int height,
            DecodePath.DecodeCallback<ResourceType> decodeCallback
    ) throws GlideException {
        List<Throwable> throwables = listPool.acquire();
        // The pool must hand back a list; a null here fails at once instead of later inside the
        // loop.
        Preconditions2.checkNotNull(throwables);
        try {
            return loadWithExceptions(fetcher, options, width, height, decodeCallback, throwables);
        } finally {
            // The list is returned in finally, so it goes back to the pool even when
            // loadWithExceptions throws.
            listPool.release(throwables);
        }
    }

    public final Resource<Transcode> loadWithExceptions(
            DataFetcher2<Data> fetcher,
            @NonNull Options options,
            int width,
            int height,
            DecodePath.DecodeCallback<ResourceType> decodeCallback,
            List<Throwable> exceptions
    ) throws GlideException {
        Resource<Transcode> result = null;
        // Paths are tried in list order, and the first non-null resource stops the loop, so
        // earlier paths take priority.
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                result = path.decode(fetcher, width, height, options, decodeCallback);
            } catch (GlideException e) {
                // Only GlideException is collected; any other exception escapes the loop
                // immediately and ends the load.
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The causes are copied into a new list because the pooled list is cleared for reuse
            // once load releases it.
            throw new GlideException(failureMessage, new ArrayList<>(exceptions));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }
}
