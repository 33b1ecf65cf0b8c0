package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * 带有键、可选值和摘要更新器的选项。
 *
 * @param <T> 选项值的类型。
 * @see #of(String, Object, Updater)
 */
public final class Option<T> {
    public final T value;
    public final String key;
    public final Updater<T> updater;
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        Preconditions2.checkNotNull(updater);
        this.updater = updater;
    }

    /**
     * 用于创建选项的静态工厂方法。
     *
     * @param key     选项键。
     * @param <T>     选项值的类型。
     * @param updater 处理选项值更新的更新程序实例。
     * @return 包含给定参数的选项。
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    public static <T> Updater<T> emptyUpdater() {
        // The unchecked cast holds for any T because the empty updater never reads its arguments.
        return (Updater<T>) EMPTY_UPDATER;
    }

    /**
     * 用于创建使用默认更新程序和键而没有值的选项的静态工厂方法。
     *
     * @param key 选项键。
     * @param <T>     选项值的类型。
     * @return 包含给定参数的选项。
     */
    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String key) {
        // Such an option has no value and an updater that does nothing, so it never alters a
        // digest.
        return new Option<>(key, null, emptyUpdater());
    }

    /**
     * 用于使用默认更新程序和给定键和值创建选项的静态工厂方法。
     *
     * @param value 选项的值。
     * @param <T>     选项值的类型。
     * @return 包含给定参数的选项。
     */
    @NonNull
    public static <T> Option<T> withValue(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    /**
     * 返回按 {@link Key2#CHARSET} 编码的键字节，首次调用时缓存。
     */
    @NonNull
    public final byte[] getKeyBytes() {
        // This lazy cache has no lock. Two threads may both encode the key, but each writes an
        // equal array, and volatile publishes it.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key2.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Because only the key is compared, options with the same key but different values or
        // updaters are equal. Only one of them survives as a map key or set element.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // We only check equality on name as per #hashCode().
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * 用此选项的键字节和给定值更新消息摘要。
     */
    public void updateDiskCacheKey(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The digest uses the value passed in here, not this option's own value field.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        // This doesn't include updater.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }

    /**
     * 用选项的键字节和值更新消息摘要的逻辑。
     *
     * @param <T> 更新器实现所针对的类型。
     * @see Option#of(String, Object, Updater)
     */
    public interface Updater<T> {
        /**
         * Called from {@link Option#updateDiskCacheKey(Object, MessageDigest)}.
         *
         * @param keyBytes      The bytes of the key string.
         * @param value         The value provided to the {@link Option}.
         * @param messageDigest The digest to update to reflect this {@link Option}.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * 不执行任何操作的更新器。
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };
}
