/*
 * A Runnable that performs one of many deferred actions. kind picks the branch in run, and target
 * is cast to the type that branch expects, so a mismatched pair fails with ClassCastException only
 * when run. Any kind without its own case falls to the default branch, which treats target as a
 * DefaultTask. Kinds 22 to 27 share one step: they queue a new task on an AdViewController's
 * ArrayDeque and start the head only when no task is active. Kind 19 drains a TaskQueue in a loop,
 * with timing logs when FINE logging is on.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.NewLevelDialog;
import com.fenritro.games.kr.client.dialog.ReceiveAwardsDialog;
import com.fenritro.games.kr.client.dialog.ReceiveMoneyDialog;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;
import com.fenritro.games.kr.client.dialog.UpdateGameDialog;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;
import com.fenritro.games.kr.client.view.chat.ChatView;

import io.bidmachine.AdProcessCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Fixes kind 28, so run calls processLoadSuccess on the callback held in the holder's handle.
     */
    public DispatchTask(AdLoadSource source, TypedHolder holder) {
        this.kind = 28;
        this.target = holder;
    }

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Refreshes the URL first. It reports only when a callback is set and the task is not
            // canceled: the Success state calls onSuccess, and every other state calls onFailure
            // with errorResult.
            case 0:
                LoadTask loadTask = (LoadTask) target;
                loadTask.updateUrl();
                if (loadTask.callback != null
                        && (!(loadTask.isCanceled()))
                ) {
                    if (loadTask.currentState == LoadState.Success) {
                        loadTask.callback.onSuccess(loadTask.requestResult);
                        return;
                    }
                    loadTask.callback.onFailure(loadTask.errorResult);
                }
                return;
            // Shows a video only when a session exists and no ad is loaded yet. Any throwable is
            // passed to ErrorReporter instead of leaving run.
            case 2:
                VideoTask videoTask = (VideoTask) target;
                try {
                    AdSession adSession = AdSessionHolder.current;
                    if (adSession != null && videoTask.loadedAd == null) {
                        videoTask.show(
                                AdTypes.fromKind(AdKind.VIDEO),
                                AdRequestFactory.create(
                                        adSession,
                                        videoTask.placement
                                )
                        );
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;
            // Re-enables the menu controller's action button.
            case 4:
                ((MenuController) ((ViewHolderWrapper) target).owner).holder.actionButton.setEnabled(true);
                return;
            case 16:
                ((StaggeredGridLayoutManager) target).checkForGaps();
                return;
            // Loops until takeNext, called under the queue's lock, returns null. Elapsed time is
            // measured with nanoTime only when FINE is loggable; otherwise the start time stays -1
            // and is never used.
            case 19:
                QueuedRun next;
                TaskQueue taskQueue;
                while (true) {
                    synchronized (((TaskQueue) target)) {
                        next = ((TaskQueue) target).takeNext();
                    }
                    if (next == null) {
                        return;
                    }
                    RunTag runTag = next.tag;
                    // Throws NullPointerException here if the run has no tag.
                    runTag.getClass();
                    boolean fine = TaskQueue.logger.isLoggable(Level.FINE);
                    long loggingRunBegins;
                    if (fine) {
                        loggingRunBegins = System.nanoTime();
                        Analytics.log(next, runTag, "starting");
                    } else {
                        loggingRunBegins = -1L;
                    }
                    TaskQueue failedQueue;
                    try {
                        taskQueue = (TaskQueue) target;
                        taskQueue.runTask(next);
                    } catch (Throwable throwable) {
                        failedQueue = (TaskQueue) target;
                        try {
                            ((ThreadPoolExecutor) failedQueue.backend.executor).execute(this);
                            throw throwable;
                        } catch (Throwable failure) {
                            if (fine) {
                                Analytics.log(next, runTag, ErrorLogger2.concat(
                                                Analytics.formatDuration(System.nanoTime() - loggingRunBegins),
                                                "failed a run in "
                                        )
                                );
                            }
                            throw failure;
                        }
                    }
                    if (fine) {
                        Analytics.log(next, runTag, ErrorLogger2.concat(
                                        Analytics.formatDuration(System.nanoTime() - loggingRunBegins),
                                        "finished run in "
                                )
                        );
                    }
                }
            case 20:
                ((Toolbar) target).showOverflowMenu();
                return;
            // Rebuilds the window's panel menu from scratch. It is cleared first, then cleared
            // again if either onCreatePanelMenu or onPreparePanel returns false. The finally block
            // makes the second yj1 call run even when a callback throws.
            case 21:
                MenuTask menuTask = (MenuTask) target;
                Window.Callback callback = menuTask.windowCallback;
                Menu menu = menuTask.getMenu();
                yj1 menuBuilder = menu instanceof yj1 ? (yj1) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
                return;
            // Wraps the adapter in a new queue task and appends it to the controller's queue. The
            // queue head is polled and executed only when no task is active; otherwise the new
            // task waits its turn.
            case 22:
                MultiRoleAdapter adapter = ((ViewOwner) target).adapter;
                AdViewController controller = (AdViewController) adapter.controller;
                QueueTask queueTask = new QueueTaskImpl(adapter);
                queueTask.controller = controller;
                ArrayDeque queue = (ArrayDeque) controller.queue;
                queue.add(queueTask);
                if (controller.active == null) {
                    QueueTask poll = (QueueTask) queue.poll();
                    controller.active = poll;
                    if (poll != null) {
                        poll.executeOnExecutor((ThreadPoolExecutor) controller.executor);
                    }
                }
                return;
            // Same queue-and-start step as kind 22, using the B task type.
            case 23:
                MultiRoleAdapter adapterB = ((ViewOwnerB) target).adapter;
                AdViewController controllerB = (AdViewController) adapterB.controller;
                QueueTaskB queueTaskB = new QueueTaskImplB(adapterB);
                queueTaskB.controller = controllerB;
                ArrayDeque queueB = (ArrayDeque) controllerB.queue;
                queueB.add(queueTaskB);
                if (controllerB.active == null) {
                    QueueTaskB nextB = (QueueTaskB) queueB.poll();
                    controllerB.active = nextB;
                    if (nextB != null) {
                        nextB.executeOnExecutor((ThreadPoolExecutor) controllerB.executor);
                    }
                }
                return;
            // Same queue-and-start step as kind 22, using the C task type.
            case 24:
                MultiRoleAdapter adapterC = ((ViewOwnerC) target).adapter;
                AdViewController controllerC = (AdViewController) adapterC.controller;
                SerialTaskBase serialTaskBase = new QueueTaskImplC(adapterC);
                serialTaskBase.controller = controllerC;
                ArrayDeque queueC = (ArrayDeque) controllerC.queue;
                queueC.add(serialTaskBase);
                if (controllerC.active == null) {
                    SerialTaskBase nextC = (SerialTaskBase) queueC.poll();
                    controllerC.active = nextC;
                    if (nextC != null) {
                        nextC.executeOnExecutor((ThreadPoolExecutor) controllerC.executor);
                    }
                }
                return;
            // Same queue-and-start step as kind 22, using the D task type.
            case 25:
                MultiRoleAdapter adapterD = ((ViewOwnerD) target).adapter;
                AdViewController controllerD = (AdViewController) adapterD.controller;
                QueueTaskD queueTaskD = new QueueTaskImplD(adapterD);
                queueTaskD.controller = controllerD;
                ArrayDeque queueD = (ArrayDeque) controllerD.queue;
                queueD.add(queueTaskD);
                if (controllerD.active == null) {
                    QueueTaskD nextD = (QueueTaskD) queueD.poll();
                    controllerD.active = nextD;
                    if (nextD != null) {
                        nextD.executeOnExecutor((ThreadPoolExecutor) controllerD.executor);
                    }
                }
                return;
            // Same queue-and-start step as kind 22, using the E task type.
            case 26:
                MultiRoleAdapter adapterE = ((ViewOwnerE) target).adapter;
                AdViewController controllerE = (AdViewController) adapterE.controller;
                QueueTaskE queueTaskE = new QueueTaskImplE(adapterE);
                queueTaskE.controller = controllerE;
                ArrayDeque queueE = (ArrayDeque) controllerE.queue;
                queueE.add(queueTaskE);
                if (controllerE.active == null) {
                    QueueTaskE nextE = (QueueTaskE) queueE.poll();
                    controllerE.active = nextE;
                    if (nextE != null) {
                        nextE.executeOnExecutor((ThreadPoolExecutor) controllerE.executor);
                    }
                }
                return;
            // Same queue-and-start step as kind 22, using the F task type.
            case 27:
                MultiRoleAdapter adapterF = ((ViewOwnerF) target).adapter;
                AdViewController controllerF = (AdViewController) adapterF.controller;
                QueueTaskF queueTaskF = new QueueTaskImplF(adapterF);
                queueTaskF.controller = controllerF;
                ArrayDeque queueF = (ArrayDeque) controllerF.queue;
                queueF.add(queueTaskF);
                if (controllerF.active == null) {
                    QueueTaskF nextF = (QueueTaskF) queueF.poll();
                    controllerF.active = nextF;
                    if (nextF != null) {
                        nextF.executeOnExecutor((ThreadPoolExecutor) controllerF.executor);
                    }
                }
                return;
            // Throws NullPointerException if the holder is null; otherwise it reports a successful
            // load through the wrapped AdProcessCallback.
            case 28:
                TypedHolder typedHolder = (TypedHolder) target;
                typedHolder.getClass();
                ((AdProcessCallback) ((ProcessCallbackAdapter) typedHolder.handle).callback).processLoadSuccess();
                return;
            // Every kind without a case, including 1, 3, 5 to 15, 17, 18 and any kind above 28,
            // ends up here.
            default:
                DefaultTask defaultTask = (DefaultTask) target;
                defaultTask.deliver(defaultTask.result);
                return;
        }
    }
}
