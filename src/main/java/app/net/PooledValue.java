package app.net;

import java.lang.ref.SoftReference;

/**
 * Keeps its free values through soft references, so the VM may take them back when memory runs
 * low.
 */
public class PooledValue<V> extends PoolValue<V> {

    public PooledValue(int itemSize, int maxLength, int inUseLength) {
        super(itemSize, maxLength, inUseLength);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V pop() {
        SoftReference<V> ref;
        while ((ref = (SoftReference<V>) freeList.poll()) != null) {
            V value = ref.get();
            ref.clear();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @Override
    public void addToFreeList(V value) {
        freeList.add(new SoftReference<>(value));
    }
}
