/*
 * Wraps an InputStream in Glide's pooled buffered stream, marked at the start, so that it can be
 * read more than once. The factory builds one fetcher per stream. Each load rewinds to the mark,
 * and cancel returns the pooled buffer.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class BufferedStreamFetcher implements DataFetcher2<InputStream> {
    public final RecyclableBufferedInputStream stream;

    public BufferedStreamFetcher(InputStream is, ArrayPool byteArrayPool) {
        this.stream = new RecyclableBufferedInputStream(is, byteArrayPool);
        // 标记5MB，以便reset回退
        this.stream.mark(5242880);
    }

    @NonNull
    @Override
    public InputStream load() throws IOException {
        // Rewinding before each return means every caller starts from the first byte, even if an
        // earlier caller has already consumed part of the stream.
        stream.reset();
        return stream;
    }

    @Override
    public void cancel() {
        // Releases the stream's buffer back to the ArrayPool, so the stream must not be loaded
        // again after this call.
        stream.release();
    }

    public void cancel2() {
        stream.fixMarkLimit();
    }

    /**
     * Creates a new BufferedStreamFetcher that shares this factory's ArrayPool for each
     * InputStream it is given.
     */
    public static final class BufferedStreamFactory implements DataFetcher2.DataFetcherFactory<InputStream> {
        public final ArrayPool arrayPool;

        public BufferedStreamFactory(ArrayPool arrayPool) {
            this.arrayPool = arrayPool;
        }

        @NonNull
        @Override
        public DataFetcher2<InputStream> build(InputStream data) {
            return new BufferedStreamFetcher(data, arrayPool);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
