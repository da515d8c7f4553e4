/*
 * Enqueues one work request by wrapping it in a single-item batch, with the instance itself
 * serving as the work manager.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class WorkEnqueuer {

    /**
     * Enqueues a single work request.
     *
     * @param workRequest A workRequest to enqueue
     */
    public final void enqueue(WorkRequest workRequest) {
        List list = Collections.singletonList(workRequest);
        // This cast requires every subclass to be a WorkManagerCore; otherwise enqueue throws
        // ClassCastException.
        WorkManagerCore workManager = (WorkManagerCore) this;
        if (!list.isEmpty()) {
            WorkBatch batch = new WorkBatch(workManager, list);
            // An already enqueued batch is only logged at debug level with its work ids and is
            // never resubmitted; otherwise an EnqueueTask runs it on the manager's task executor.
            if (!batch.enqueued) {
                EnqueueTask task = new EnqueueTask(batch);
                workManager.taskExecutor.execute(task);
            } else {
                PlaybackEvent.get().debug(WorkBatch.TAG,
                        TextJoin.concat("Already enqueued work ids (", TextUtils.join(", ", batch.workIds), ")"));
            }
            return;
        }
        Errors.fail("enqueue needs at least one WorkRequest.");
    }
}
