/*
 * Looks up string values by path, backed either by a stream the caller supplied or by the
 * configured asset path. A caller may first give a stream through setStream or setStreamFetcher.
 * The first lookup then builds the FileLoader once under a lock, preferring the stream. Later
 * lookups reuse that loader, so a stream set after the first lookup is not consulted.
 */
package app.net;

import android.content.Context;

import java.io.InputStream;
import java.util.Objects;

public class AssetFileLoader extends ServicesConfig {
    public final String assetPath;
    public StreamFetcher streamFetcher;
    /**
     * Volatile so a loader built inside the lock is fully visible to threads that read it through
     * the unlocked first check.
     */
    public volatile FileLoader fileLoader;
    public final Object lock;
    public final Context context;

    public AssetFileLoader(final Context context, final String assetPath) {
        this.lock = new Object();
        this.context = context;
        this.assetPath = assetPath;
    }

    // Strips all leading slashes and puts back exactly one.
    public static String normalizePath(final String s) {
        // For example "//a/b" counts n = 2 and gives "/a/b", "abc" gives "/abc", and an empty
        // string skips the loop and gives "/".
        final int length = s.length();
        int n = 0;
        if (length > 0) {
            while (true) {
                if (n >= length || s.charAt(n) != '/') {
                    break;
                }
                ++n;
            }
        }
        return "/" + s.substring(n);
    }

    public static StreamFetcher createStreamFetcher(final Context context, final InputStream inputStream) {
        // The returned fetcher ignores the context it is given and always hands back the same
        // stream captured here.
        return new StreamFetcher(context) {
            @Override
            public InputStream openStream(final Context context) {
                return inputStream;
            }
        };
    }

    @Override
    public String getPath(final String s) {
        // Passes null as the default, so what a missing path yields is left to the loader's
        // getString.
        return this.resolveAssetPath(s, null);
    }

    @Override
    public void setStream(final InputStream inputStream) {
        this.setStreamFetcher(createStreamFetcher(this.context, inputStream));
    }

    public String resolveAssetPath(final String s, String defaultValue) {
        Objects.requireNonNull(s, "path must not be null.");
        if (this.fileLoader == null) {
            synchronized (this.lock) {
                if (this.fileLoader == null) {
                    if (this.streamFetcher != null) {
                        // The stream is read into the loader before the fetcher is closed and
                        // cleared, so a fetcher is used for at most one loader build.
                        this.fileLoader = new StreamFileLoader(this.streamFetcher.getStream());
                        this.streamFetcher.close();
                        this.streamFetcher = null;
                    } else {
                        this.fileLoader = new AssetPathFileLoader(this.context, this.assetPath);
                    }
                }
            }
        }
        // Normalizing first makes "a" and "/a" look up the same key.
        defaultValue = this.fileLoader.getString(normalizePath(s), defaultValue);
        return defaultValue;
    }

    public void setStreamFetcher(final StreamFetcher streamFetcher) {
        this.streamFetcher = streamFetcher;
    }
}
