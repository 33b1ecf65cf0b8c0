package app.net;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to 20 released keys for reuse, so that lookups don't allocate.
 */
public abstract class ObjectPool<T extends Poolable> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

    public T take() {
        T result = keyPool.poll();
        if (result == null) {
            result = createKey();
        }
        return result;
    }

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }

    public abstract T createKey();
}
