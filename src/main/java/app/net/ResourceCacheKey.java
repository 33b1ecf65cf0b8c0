/*
 * Identifies one decoded and transformed resource in Glide's disk cache. equals and hashCode cover
 * seven fields, all except the array pool, so the same source at another size, transformation,
 * resource class or options is a different key. A null transformation is compared null-safely and
 * skipped in hashing and digesting. updateDiskCacheKey feeds the same parts into a digest,
 * borrowing an 8-byte buffer from the pool for the dimensions and returning it afterwards.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Disk cache key of a decoded and transformed resource: source, signature, size, transformation,
 * resource class and options.
 */
public final class ResourceCacheKey implements Key {
    /**
     * Only lends the scratch buffer in updateDiskCacheKey; it plays no part in equality.
     */
    public final ArrayPool arrayPool;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Class<?> decodedResourceClass;
    public final Options options;
    /**
     * Null when no transformation applies; hashCode and the digest then leave that step out.
     */
    @Nullable
    public final Transformation<?> transformation;

    public ResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height,
                            @Nullable Transformation<?> transformation, Class<?> decodedResourceClass,
                            Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            return height == other.height && width == other.width
                    && equal(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    /**
     * Null-safe equality: two nulls are equal, while a null and a non-null are not.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields equals compares with the usual factor 31, which keeps equal keys
        // at equal hashes.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // getExact returns an array of exactly 8 bytes: width fills the first four and height the
        // last four, big-endian; 100 by 50 gives 00 00 00 64 00 00 00 32.
        byte[] dimensions = arrayPool.getExact(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height);
        // The order signature, source, dimensions, transformation, options, class name fixes the
        // digest; reordering changes every cache file name, so existing entries would no longer be
        // found.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        if (transformation != null) {
            transformation.updateDigest(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        // CHARSET is the UTF-8 constant from Glide's Key interface.
        messageDigest.update(decodedResourceClass.getName().getBytes(CHARSET));
        // The buffer goes back to the pool once the digest has consumed it and must not be touched
        // afterwards.
        arrayPool.put(dimensions);
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + ", width=" + width
                + ", height=" + height + ", decodedResourceClass=" + decodedResourceClass
                + ", transformation='" + transformation + '\'' + ", options=" + options + '}';
    }
}
