/*
 * Exercises three memory pools. ByteArrayPool must hand a closed array back on the next same-size
 * get, but keep at most one free array per bucket. BitmapMemoryCache must evict by recency and
 * refuse an entry larger than its own size. AttributeStrategy must match on width, height and
 * config together, hand each bitmap out once, and empty through removeLast.
 */
package app.net;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.PoolParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {

    @Test
    public void closedByteArrayIsReusedAndBucketKeepsAtMostMaxNumThreadsArrays() {
        // Hard and soft caps are 1 MiB, no explicit bucket sizes, buckets from 16 to 1024 bytes,
        // and a max thread count of 1, which the assertions below expect to cap each bucket's free
        // arrays at one.
        ByteArrayPool pool = new ByteArrayPool(NoOpMemoryTrimmableRegistry.getInstance(),
                new PoolParams(1 << 20, 1 << 20, null, 16, 1024, 1));
        CloseableReference<byte[]> first = pool.get(64);
        byte[] a = first.get();
        first.close();

        CloseableReference<byte[]> second = pool.get(64);
        assertSame(a, second.get());
        CloseableReference<byte[]> third = pool.get(64);
        byte[] b = third.get();
        assertNotSame(a, b);

        // After both are closed, only b is handed back; the following get must allocate an array
        // that is neither a nor b.
        second.close();
        third.close();
        assertSame(b, pool.get(64).get());
        byte[] fresh = pool.get(64).get();
        assertNotSame(a, fresh);
        assertNotSame(b, fresh);
    }

    @Test
    public void memoryCacheEvictsLeastRecentlyUsedAndRefusesBitmapLargerThanItself() {
        // A 10x10 ARGB_8888 bitmap is 10*10*4 = 400 bytes, so 1000 holds two; putting c evicts b,
        // because reading a made a the more recent.
        BitmapMemoryCache cache = new BitmapMemoryCache(1000);
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cache.put("a", a);
        cache.put("b", b);
        cache.get("a");
        cache.put("c", c);
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
        assertSame(c, cache.get("c"));

        // A 20x20 bitmap is 1600 bytes, larger than the whole cache, so it is not stored, and the
        // earlier c under that key is gone too.
        cache.put("c", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("c"));
    }

    @Test
    public void bitmapPoolHandsBackBitmapOfSameSizeAndConfigOnlyOnce() {
        AttributeStrategy strategy = new AttributeStrategy();
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap large = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        strategy.put(small);
        strategy.put(large);

        // Same size but RGB_565 finds nothing, because config is part of the match.
        assertNull(strategy.get(10, 10, Bitmap.Config.RGB_565));
        assertSame(small, strategy.get(10, 10, Bitmap.Config.ARGB_8888));
        assertNull(strategy.get(10, 10, Bitmap.Config.ARGB_8888));
        // removeLast returns the remaining large bitmap, then null once the strategy is empty.
        assertSame(large, strategy.removeLast());
        assertNull(strategy.removeLast());
    }
}
