/*
 * Reusable message node holding a payload, a Handler2 target and a next link. obtain takes an
 * instance from the shared pool when it has one, else allocates; recycle clears the fields and
 * returns the node to the pool, capped at 10000.
 */
package app.net;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {
    public PooledMessage next;
    public Handler2 target;
    public Object payload;

    public static final List<PooledMessage> pool = new ArrayList<>();

    public PooledMessage(Object msg, Handler2 target) {
        this.payload = msg;
        this.target = target;
    }

    public static PooledMessage obtain(Handler2 target, Object obj) {
        synchronized (pool) {
            if (pool.size() > 0) {
                // Taking the last element avoids shifting the list.
                PooledMessage amp = pool.remove(pool.size() - 1);
                amp.payload = obj;
                amp.target = target;
                amp.next = null;
                return amp;
            } else {
                return new PooledMessage(obj, target);
            }
        }
    }

    public static void recycle(PooledMessage amp) {
        amp.payload = null;
        amp.target = null;
        amp.next = null;
        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(amp);
            }
        }
    }
}
