/*
 * Immutable holder of a single retry flag, fixed at construction.
 */
package app.net;

public class BaseChannel {
    public final boolean retry;

    public BaseChannel(boolean retry) {
        this.retry = retry;
    }
}
