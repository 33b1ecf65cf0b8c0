/*
 * Abstract OutputStream whose subclasses report a size and hand out a PooledByteBuffer; close
 * drops the checked exception, rethrowing any IOException from OutputStream.close unchecked
 * through Throwables.propagate.
 */
package app.net;

import com.facebook.common.internal.Throwables;
import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 可生成 PooledByteBuffer 的输出流
 */
public abstract class BufferPool extends OutputStream {

    public abstract int size();

    public abstract PooledByteBuffer getPooledBuffer();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            Throwables.propagate(e);
            // 上面的调用不会正常返回
            throw null;
        }
    }
}
