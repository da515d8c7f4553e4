/*
 * Stops the work for one work spec ID inside a single database transaction. It first checks, under
 * the processor lock, whether a foreground worker holds the ID. With forceStop it removes and
 * interrupts that foreground worker; otherwise it may reset the stored state, then removes and
 * interrupts the enqueued worker. endTransaction always runs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkStopper implements Runnable {
    public final boolean forceStop;
    public final WorkRuntime runtime;
    public final String workSpecId;

    static {
        PlaybackEvent.tag("StopWorkRunnable");
    }

    public WorkStopper(WorkRuntime runtime, String workSpecId, boolean forceStop) {
        this.runtime = runtime;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isForeground;
        WorkDatabase workDatabase = runtime.database;
        WorkProcessor processor = runtime.workProcessor;
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            String workSpecId = this.workSpecId;
            synchronized (processor.lock) {
                isForeground = processor.foregroundWorkers.containsKey(workSpecId);
            }
            if (this.forceStop) {
                WorkProcessor processor2 = this.runtime.workProcessor;
                String workSpecId2 = this.workSpecId;
                synchronized (processor2.lock) {
                    PlaybackEvent.get().debug();
                    // remove drops the ID from the foreground map as the worker is interrupted.
                    WorkProcessor.interrupt(workSpecId2, (WorkerTask) processor2.foregroundWorkers.remove(workSpecId2));
                }
            } else {
                if (!isForeground) {
                    String workSpecId3 = this.workSpecId;
                    WorkSpecStoreImpl workSpecStore = (WorkSpecStoreImpl) workSpecDao;
                    // Only a spec with no foreground worker and a stored state of 2 is rewritten
                    // to 1; other states stay.
                    if (workSpecStore.getState(workSpecId3) == 2) {
                        workSpecStore.setState(1, this.workSpecId);
                    }
                }
                WorkProcessor processor3 = this.runtime.workProcessor;
                String workSpecId4 = this.workSpecId;
                synchronized (processor3.lock) {
                    PlaybackEvent.get().debug();
                    WorkProcessor.interrupt(workSpecId4, (WorkerTask) processor3.enqueuedWorkers.remove(workSpecId4));
                }
            }
            PlaybackEvent.get().debug();
            // Reached only without an exception; when skipped, endTransaction in finally rolls the
            // transaction back.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
