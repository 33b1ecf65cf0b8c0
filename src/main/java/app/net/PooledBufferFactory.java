package app.net;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Factory for {@link PooledByteBuffer}s.
 */
public interface PooledBufferFactory {

    /**
     * Creates a new buffer using the supplied InputStream
     *
     * @param inputStream the InputStream
     * @return the newly created buffer
     * @throws java.io.IOException if the IO fails
     */
    PooledByteBuffer fromStream(InputStream inputStream) throws IOException;

    /**
     * Creates a new buffer using the supplied InputStream
     *
     * @param inputStream the InputStream
     * @param size        of the supplied stream.
     * @return the newly created buffer
     * @throws java.io.IOException if the IO fails
     */
    PooledByteBuffer fromStreamWithLength(
            InputStream inputStream,
            int size) throws IOException;

    /**
     * Creates a new {@link PooledByteBuffer} from an array of bytes
     *
     * @param bytes array of bytes
     */
    PooledByteBuffer wrapBytes(byte[] bytes);

    BufferPool getDefaultPool();

    BufferPool getPoolForSize(int size);
}
