/*
 * Counts retries against a cap of four, set by reset(), allowing another retry only while enabled
 * and under the cap.
 */
package app.net;

public class RetryCounter {

    public boolean enabled;
    public int retryCount;
    public int maxRetries;

    public RetryCounter() {
        this.reset();
    }

    public void reset() {
        this.enabled = false;
        this.maxRetries = 4;
        this.resetCount();

    }

    public void recordRetry() {
        retryCount++;
    }

    public void resetCount() {
        retryCount = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * With maxRetries 4, retries are allowed at counts 0 through 3.
     */
    public boolean canRetry() {
        return enabled && retryCount < maxRetries;
    }
}
