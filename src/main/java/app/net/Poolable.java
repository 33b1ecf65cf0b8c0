package app.net;

/**
 * A key that goes back to its pool once used.
 */
public interface Poolable {
    void release();
}
