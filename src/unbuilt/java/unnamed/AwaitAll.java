/*
 * Suspends a caller until every Deferred in tasks has completed. await starts each task and
 * attaches one AwaitNode completion handler per task, then gives all nodes a single shared
 * DisposeHandlersFuture. notCompletedCount starts at the task count and is exposed through a
 * static field updater for atomic updates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAll {
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class,
            "notCompletedCount$volatile");
    public final Deferred[] tasks;
    private volatile int notCompletedCount$volatile;

    public AwaitAll(Deferred[] tasks) {
        this.tasks = tasks;
        notCompletedCount$volatile = tasks.length;
    }

    public final Object await(EmitContext continuation) {
        Continuation cont = new Continuation(1, CoroutineIntrinsics.intercepted(continuation));
        cont.initCancellability();
        Deferred[] tasks = this.tasks;
        int length = tasks.length;
        AwaitNode[] awaiters = new AwaitNode[length];
        for (int i = 0; i < length; i++) {
            Deferred task = tasks[i];
            ((JobSupport) task).start();
            AwaitNode awaiter = new AwaitNode(this, cont);
            awaiter.handle = JobHelpers.invokeOnCompletion(task, true, awaiter);
            awaiters[i] = awaiter;
        }
        // The disposer is created only after every handler is registered, because it holds the
        // full node array.
        DisposeHandlersFuture disposer = new DisposeHandlersFuture(awaiters);
        for (int i = 0; i < length; i++) {
            AwaitNode awaiter = awaiters[i];
            // every node gets the shared disposer
            UnsafeAccess.UNSAFE.putObjectVolatile(awaiter, AwaitNode.disposerOffset, disposer);
        }
        // If the continuation already left NotCompleted while handlers were being attached, the
        // handlers are disposed at once; otherwise they are disposed when the continuation is
        // cancelled.
        if (cont.getState() instanceof NotCompleted) {
            cont.invokeOnCancellation(disposer);
        }
        else {
            disposer.disposeAll();
        }
        return cont.getResult();
    }
}
