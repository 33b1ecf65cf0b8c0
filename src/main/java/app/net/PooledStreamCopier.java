/*
 * Copies an input stream to an output stream through a buffer borrowed from a BytePool. The buffer
 * is 16 KiB unless a size is given. Neither stream is closed here.
 */
package app.net;

import app.net.ByteArrayPool.BytePool;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.VisibleForTesting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PooledStreamCopier {
    public final int bufferSize;
    public final BytePool bufferPool;

    public PooledStreamCopier(BytePool bufferPool) {
        this(bufferPool, 1024 * 16);
    }

    @VisibleForTesting
    public PooledStreamCopier(BytePool bufferPool, int bufferSize) {
        // A zero or negative size throws IllegalArgumentException.
        Preconditions.checkArgument(bufferSize > 0);

        this.bufferSize = bufferSize;
        this.bufferPool = bufferPool;
    }

    public long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = bufferPool.get(bufferSize);
        long totalRead = 0;

        try {
            while (true) {
                // Reads at most bufferSize bytes each pass. If each read fills the buffer, a
                // 40000-byte stream is copied as 16384, 16384 and 7232 bytes, and the method
                // returns 40000.
                int read = inputStream.read(buffer, 0, bufferSize);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                totalRead += read;
            }
            return totalRead;
        } finally {
            // The buffer goes back to the pool even when a read or write throws.
            bufferPool.release(buffer);
        }
    }
}
