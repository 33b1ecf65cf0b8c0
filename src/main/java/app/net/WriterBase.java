/*
 * A daemon thread base for a socket writer with two volatile flags; stopWriting sets stopped and
 * interrupts the thread so any blocking wait ends.
 */
package app.net;

public class WriterBase extends Thread {
    private volatile boolean running;
    private volatile boolean stopped;

    public WriterBase() {
        super("tio-socket-writer");
        setDaemon(true);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * 停止写线程：不再接收报文，阻塞中的等待被打断。
     */
    public void stopWriting() {
        stopped = true;
        interrupt();
    }
}
