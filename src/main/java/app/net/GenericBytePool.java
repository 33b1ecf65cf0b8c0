/*
 * The pool reuses byte arrays grouped by bucketed size. get rounds the request up to a bucket
 * size, takes a free array from that bucket, or allocates a new one. It records the array in
 * inUseValues. release accepts only arrays recorded there and puts them back into the bucket
 * matching their length, unless the soft cap or the bucket's limit says to drop them. freeBytes is
 * the shared running total of bytes held free, and both entry points are synchronized on the pool.
 */
package app.net;

import android.util.SparseArray;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A pool of byte arrays kept in buckets by size. A request is served from the smallest bucket size
 * (from {@link PoolParams#bucketSizes}) that holds it; released arrays go back to their bucket
 * while the free bytes stay under the soft cap.
 */
public abstract class GenericBytePool {
    public final MemoryTrimmableRegistry allocatorFactory;
    public final PoolParams config;
    public final PoolStatsTracker statsTracker;
    /**
     * Keyed by bucketed size; a bucket is created lazily on the first get for that size.
     */
    public final SparseArray<PoolValue<byte[]>> buckets = new SparseArray<>();
    /**
     * Identity-based, so membership depends on the exact array object, not its contents.
     */
    public final Set<byte[]> inUseValues = Collections.newSetFromMap(new IdentityHashMap<byte[], Boolean>());
    /**
     * Rises when an array is kept in a bucket and falls when one is handed out again.
     */
    public int freeBytes;

    public GenericBytePool(MemoryTrimmableRegistry allocatorFactory, PoolParams poolConfig,
                           PoolStatsTracker poolStatsTracker) {
        this.allocatorFactory = allocatorFactory;
        this.config = poolConfig;
        this.statsTracker = poolStatsTracker;
    }

    /**
     * Creates the bucket that keeps free arrays of the given size.
     */
    public abstract PoolValue<byte[]> createItem(int bucketedSize);

    /**
     * Accepts only 1 through maxBucketSize; anything else is rejected before any bucket is
     * touched.
     */
    public void checkSize(int size) {
        if (size <= 0 || size > config.maxBucketSize) {
            throw new IllegalArgumentException("Invalid size: " + size);
        }
    }

    public int getBucketedSize(int requestSize) {
        checkSize(requestSize);
        if (config.bucketSizes != null) {
            // SparseArray keeps keys in ascending order, so the first key that fits is the
            // smallest one. With buckets 1024 and 4096, a request for 2000 gets 4096.
            for (int i = 0; i < config.bucketSizes.size(); i++) {
                int bucketSize = config.bucketSizes.keyAt(i);
                if (bucketSize >= requestSize) {
                    return bucketSize;
                }
            }
        }
        // With no configured sizes, or a request above every bucket but within the max, the exact
        // size is used: 5000 stays 5000 in the example above.
        return requestSize;
    }

    public synchronized byte[] get(int size) {
        int bucketedSize = getBucketedSize(size);
        PoolValue<byte[]> bucket = buckets.get(bucketedSize);
        if (bucket == null) {
            bucket = createItem(bucketedSize);
            buckets.put(bucketedSize, bucket);
        }
        byte[] value = bucket.get();
        if (value != null) {
            // A reused array leaves the free pool, so it no longer counts toward freeBytes.
            freeBytes -= bucketedSize;
            statsTracker.onValueReuse(bucketedSize);
        } else {
            // Allocated at the bucketed size, not the requested size, so release can find the
            // bucket again by value.length.
            value = new byte[bucketedSize];
            bucket.inUseLength++;
            statsTracker.onAlloc(bucketedSize);
        }
        inUseValues.add(value);
        return value;
    }

    public synchronized void release(byte[] value) {
        // An array not handed out by this pool, or released twice, is ignored.
        if (!inUseValues.remove(value)) {
            return;
        }
        PoolValue<byte[]> bucket = buckets.get(value.length);
        // The array is dropped when no bucket exists for its length, when keeping it would push
        // free bytes over the soft cap, or when the bucket is full. With a cap of 8192 and 6000
        // free, releasing 4096 would make 10096, so it is dropped.
        if (bucket == null || freeBytes + value.length > config.maxSizeSoftCap || bucket.isMaxLengthExceeded()) {
            // The guard keeps the in-use count from going negative.
            if (bucket != null && bucket.inUseLength > 0) {
                bucket.inUseLength--;
            }
            statsTracker.onFree(value.length);
            return;
        }
        bucket.release(value);
        freeBytes += value.length;
        statsTracker.onValueRelease(value.length);
    }
}
