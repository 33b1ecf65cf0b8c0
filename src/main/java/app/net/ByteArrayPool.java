package app.net;

import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.references.CloseableReference;

import javax.annotation.concurrent.ThreadSafe;

/**
 * 提供池化 byte 数组的工具类。
 */
@ThreadSafe
public class ByteArrayPool {
    @VisibleForTesting
    public final BytePool pool;
    public final ReleaseCallback<byte[]> releaser;

    @VisibleForTesting
    public static class BytePool extends GenericBytePool {
        @Override
        public PoolValue<byte[]> createItem(int i) {
            // Checks the requested size before an item is created.
            checkSize(i);
            return new PooledValue<byte[]>(i, config.maxNumThreads, 0);
        }

        public BytePool(AllocatorFactory allocatorFactory, PoolConfig poolConfig, PoolStatsTracker poolStatsTracker) {
            super(allocatorFactory, poolConfig, poolStatsTracker);
        }

    }

    public ByteArrayPool(AllocatorFactory allocatorFactory, PoolConfig poolConfig) {
        // At least one thread is required, because the value is passed to every pooled item.
        Preconditions.checkArgument(poolConfig.maxNumThreads > 0);
        this.pool = new BytePool(allocatorFactory, poolConfig, NoOpPoolStatsTracker.getInstance());
        // Closing a reference from get() returns its array to the pool through this callback.
        this.releaser = new ReleaseCallback<byte[]>() {
            @Override
            public void release(byte[] bArr) {
                ByteArrayPool.this.release2(bArr);
            }
        };
    }

    public void release2(byte[] bArr) {
        this.pool.release(bArr);
    }

    /**
     * The caller owns the returned reference and must close it to return the array.
     */
    public CloseableReference<byte[]> get(int i) {
        return CloseableReference.of(this.pool.get(i), this.releaser);
    }
}
