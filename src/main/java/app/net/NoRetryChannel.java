package app.net;

/**
 * Calls the BaseChannel constructor with false and adds no members.
 */
public class NoRetryChannel extends BaseChannel {
    public NoRetryChannel() {
        super(false);
    }
}
