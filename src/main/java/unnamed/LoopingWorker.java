package unnamed;

/**
 * A worker thread that runs {@link #runCycle()} over and over. The value a cycle returns says how
 * long to wait before the next one: below 0 runs the next cycle at once, 0 waits until
 * {@link #wakeUp()}, and more than 0 waits that many milliseconds or until a wake-up.
 */
public abstract class LoopingWorker implements Runnable {
    public volatile Thread thread;
    // A wake-up that came while a cycle was running is kept, so the next wait ends at once.
    public boolean woken;

    public abstract long runCycle();

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Starts the thread once; later calls do nothing.
     */
    public final synchronized void start() {
        if (this.thread == null) {
            this.thread = new Thread(this, getClass().getSimpleName());
            this.thread.setDaemon(true);
            this.thread.start();
        }
    }

    /**
     * Ends the current or next wait. A wake-up from the worker's own thread is dropped: it would
     * otherwise cut the pause that the cycle asked for, e.g. the back-off after a failed connect.
     */
    public final void wakeUp() {
        if (Thread.currentThread() == this.thread) {
            return;
        }
        synchronized (this) {
            this.woken = true;
            notifyAll();
        }
    }

    @Override
    public final void run() {
        onStart();
        try {
            while (true) {
                long delay = runCycle();
                if (delay < 0) {
                    continue;
                }
                synchronized (this) {
                    if (!this.woken) {
                        // wait(0) waits until notified.
                        wait(delay);
                    }
                    this.woken = false;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop.
        } finally {
            onStop();
        }
    }
}
