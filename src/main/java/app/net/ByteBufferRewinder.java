/*
 * Serves a held ByteBuffer as fetched data; the nested Factory wraps each given buffer in a new
 * rewinder.
 */
package app.net;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataFetcher2<ByteBuffer> {
    public final ByteBuffer buffer;

    public static class Factory implements DataFetcher2.DataFetcherFactory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataFetcher2<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }

    @Override
    public void cancel() {
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    @NonNull
    public ByteBuffer load() {
        // The position is reset to 0 so each load reads from the start, even after an earlier
        // reader advanced it.
        this.buffer.position(0);
        return this.buffer;
    }
}
