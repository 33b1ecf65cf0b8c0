/*
 * A daemon thread named "tio-socket-reader" that keeps the VM from waiting on it at exit. Its
 * volatile running flag can be set by one thread and read by another.
 */
package app.net;

public class ReaderThread extends Thread {
    private volatile boolean running;

    public ReaderThread() {
        super("tio-socket-reader");
        setDaemon(true);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
