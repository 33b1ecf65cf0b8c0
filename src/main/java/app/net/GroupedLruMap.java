/*
 * A pool that keeps a list of values under each key, with the groups held in a circular doubly
 * linked list around a sentinel head and a HashMap from each key to its group. get() moves a group
 * to the front and takes its newest value. removeLast() takes values starting from the back and
 * drops groups it finds empty. The map takes ownership of every key passed in: it either stores
 * the key or releases it.
 */
package app.net;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps several values per key; the groups are ordered by the last time a value was taken from
 * them, and {@link #removeLast()} takes from the group used least recently.
 */
public class GroupedLruMap<K extends Poolable, V> {
    /**
     * Sentinel entry with a null key. head.next is the group used most recently, and head.prev is
     * where removeLast() starts.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public void put(K key, V value) {
        // Lookup depends on the key's equals/hashCode, so an equal but distinct key object finds
        // the existing group.
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // A new group is linked in at the back, next to head.prev, and a put to an existing
            // key does not move that group.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored in the entry, so the caller's copy is released; each
            // group keeps a single key object.
            key.release();
        }
        entry.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        // A get for an unknown key still registers an empty group and returns null; that group
        // stays until removeLast() reaches it and drops it.
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.release();
        }
        makeHead(entry);
        // Values come out newest first. For example, put(k,1) followed by put(k,2) means get(k)
        // returns 2.
        return entry.removeLast();
    }

    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;
        // Example: put(a,1) then put(b,2) leaves b at head.prev, so removeLast() returns 2. A
        // second call finds b empty, unlinks and releases it, and then returns 1 from a.
        while (!last.equals(head)) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            // removeEntry leaves last.prev untouched, which is why the loop can still step to the
            // previous group after unlinking this one.
            removeEntry(last);
            keyToEntry.remove(last.key);
            // A dropped group's key is released, since the map no longer holds it.
            last.key.release();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLruMap( ");
        LinkedEntry<K, V> current = head.next;
        boolean hadAtLeastOneItem = false;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Cuts the trailing ", ", so two groups print as "GroupedLruMap( {a:1}, {b:0} )" and
            // an empty map prints as "GroupedLruMap(  )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public void makeHead(LinkedEntry<K, V> entry) {
        // Unlinking a brand-new entry changes nothing, because it still points at itself, so this
        // method and makeTail work for both new and linked entries.
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        updateEntry(entry);
    }

    public void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        updateEntry(entry);
    }

    public static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
        // Splices the entry between the prev and next nodes it was given; both must already be
        // set.
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    public static class LinkedEntry<K, V> {
        @Nullable
        public final K key;
        @Nullable
        public List<V> values;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            // A new entry links to itself, so it forms a valid one-node ring until it is spliced
            // in.
            next = prev = this;
            this.key = key;
        }

        @Nullable
        public V removeLast() {
            int valueSize = size();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
