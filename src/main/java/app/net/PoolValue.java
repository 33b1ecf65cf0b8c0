/*
 * Tracks one size class of a pool: a first-in, first-out queue of free values plus a count of
 * values handed out. get takes a value through pop and counts it as in use, and release uncounts
 * it and queues it again through addToFreeList. Subclasses override those two methods to change
 * how free values are stored, which is why the queue holds Object.
 */
package app.net;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The free values of one size in a pool, at most {@code maxLength} of them.
 */
public class PoolValue<V> {
    public final int itemSize;
    public final int maxLength;
    public final Queue<Object> freeList = new ArrayDeque<>();
    public int inUseLength;

    public PoolValue(int itemSize, int maxLength, int inUseLength) {
        this.itemSize = itemSize;
        this.maxLength = maxLength;
        this.inUseLength = inUseLength;
    }

    public boolean isMaxLengthExceeded() {
        // Counts in-use and free values together: with maxLength 4, 3 in use and 2 free, 5 > 4
        // gives true.
        return inUseLength + freeList.size() > maxLength;
    }

    public V get() {
        V value = pop();
        // An empty queue yields null, which is returned without being counted.
        if (value != null) {
            inUseLength++;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public V pop() {
        return (V) freeList.poll();
    }

    public void release(V value) {
        // Keeps the count from going negative on an extra release; the value is queued either way.
        if (inUseLength > 0) {
            inUseLength--;
        }
        addToFreeList(value);
    }

    public void addToFreeList(V value) {
        freeList.add(value);
    }
}
