/*
 * Hands out pooled byte arrays wrapped in CloseableReference, so closing a reference returns its
 * array to the pool instead of dropping it. get asks BytePool for an array for the requested size,
 * and the shared releaser routes every close back through release2 into the same pool.
 */
package app.net;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

import javax.annotation.concurrent.ThreadSafe;

/**
 * 提供池化 byte 数组的工具类。
 */
@ThreadSafe
public class ByteArrayPool {
    @VisibleForTesting
    public final BytePool pool;
    public final ResourceReleaser<byte[]> releaser;

    @VisibleForTesting
    public static class BytePool extends GenericBytePool {
        /**
         * Checks the requested size against the pool's limits, then builds the pooled value with
         * the configured maxNumThreads as its second argument and 0 as its third.
         */
        @Override
        public PoolValue<byte[]> createItem(int i) {
            checkSize(i);
            return new PooledValue<byte[]>(i, config.maxNumThreads, 0);
        }

        public BytePool(MemoryTrimmableRegistry allocatorFactory, PoolParams poolConfig, PoolStatsTracker poolStatsTracker) {
            super(allocatorFactory, poolConfig, poolStatsTracker);
        }

    }

    public ByteArrayPool(MemoryTrimmableRegistry allocatorFactory, PoolParams poolConfig) {
        // A non-positive maxNumThreads is rejected here, before any pool is created, since
        // createItem passes it on for every new item.
        Preconditions.checkArgument(poolConfig.maxNumThreads > 0);
        this.pool = new BytePool(allocatorFactory, poolConfig, NoOpPoolStatsTracker.getInstance());
        this.releaser = new ResourceReleaser<byte[]>() {
            @Override
            public void release(byte[] bArr) {
                ByteArrayPool.this.release2(bArr);
            }
        };
    }

    public void release2(byte[] bArr) {
        this.pool.release(bArr);
    }

    public CloseableReference<byte[]> get(int i) {
        return CloseableReference.of(this.pool.get(i), this.releaser);
    }
}
