/*
 * Bundles an integer kind with three untyped slots (first, second, third) into a Runnable whose
 * run method switches on kind and casts the slots to the types that branch expects. The
 * constructor a caller uses decides which slot gets which argument, so it has to match the slot
 * layout that kind reads. The branches toggle constraint proxy receivers, deliver a request's
 * response or error to its listeners, and try ad configurations one by one through tryLoad until
 * one loads. Others report a support check, post a task's result through a Handler, track
 * constrained work specs, run two work steps, and send parcels to bound services. Any kind without
 * its own case, such as 3 or 4, takes the default prewarm branch.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;
import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;
import com.fenritro.games.kr.client.view.PlayersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class MultiTask implements Runnable {
   /**
    * Chooses the branch in run and is fixed once constructed, while the three slots stay public
    * and writable.
    */
   public final int kind;

   /**
    * Slot types depend on kind; run casts them without checks, so a mismatch surfaces as a
    * ClassCastException only when the task runs.
    */
   public Object first;
   public Object second;
   public Object third;

   /**
    * Stores the slots in their natural order; the trailing boolean is ignored.
    */
   public MultiTask(int kind, Object first, Object second, Object third, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Takes the slots as second, third, first before kind; MultiTypeWrapper.postResponse uses this
    * to put the request in second, the response in third and the follow-up runnable in first, as
    * kind 1 reads them.
    */
   public MultiTask(Object second, Object third, Object first, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Leaves every slot null, so a caller must assign the ones its kind reads before run is called.
    */
   public MultiTask(int kind) {
      this.kind = kind;
   }

   /**
    * Builds a kind 2 task with the manager in third and the load task in first; the random UUID
    * string in second is read by neither run nor tryLoad.
    */
   public MultiTask(AdManager manager, AdLoadTask task) {
      this.kind = 2;

      this.second = UUID.randomUUID().toString();
      this.third = manager;
      this.first = task;
   }

   // Loads the ad and waits for the load to finish; a loaded ad is kept, any other is destroyed and removed
   public boolean tryLoad(LoadableAd ad) {
      boolean contained = false;

      // A one-count latch handed to LatchCallback, which travels with the load action; the await
      // below blocks until something counts it down.
      CountDownLatch signal = new CountDownLatch(1);
      try {
         AdManager manager = (AdManager)this.third;
         Context context = manager.context;
         LatchCallback callback = new LatchCallback(signal, 17);

         // The AdTask is scheduled on the ad's handle before the load action is posted, and the
         // load uses the application context rather than the manager's.
         AdScheduler.schedule(ad.handle, new AdTask(ad, 4));

         Context c = context.getApplicationContext();
         MainThread.post(new AdLoadAction(ad, c, callback, 18));

         // Waits with no timeout; any Throwable here, interruption included, is caught, the count
         // is released and the ad's state is still checked.
         signal.await();
      } catch (Throwable e) {
         signal.countDown();
      }

      // Only state 3 counts as loaded; every other state leads to destroy and removal from the
      // manager.
      if (ad.state == 3) contained = true;

      AdManager manager = (AdManager)this.third;
      if (contained) {
         // The add happens under adsLock and only if the ad is absent, so duplicates never enter
         // the list, and the list is re-sorted after each insert.
         synchronized (manager.adsLock) {
            if (!manager.ads.contains(ad)) {
               manager.ads.add(ad);
               Collections.sort(manager.ads, new SortComparator(12));
            }
         }
      }
      else {
         boolean forceDestroy = false;
         try {
            int state = ad.state;
            // Destroy is forced only for a nonzero state that StateOrder ranks 4 or higher; state
            // 0 always gives an unforced destroy.
            forceDestroy = state != 0 && StateOrder.rank(state) >= 4;
            // Errors from destroy are swallowed so removeAd still runs.
            ad.destroy(forceDestroy);
         } catch (Throwable e) {
         }

         manager.removeAd(ad);
      }

      return contained;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Updates which constraint proxy receivers are enabled

            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.first;
            Context context = (Context)this.third;
            Intent intent = (Intent)this.second;

            try {
               // A missing extra reads as false, so that proxy is passed false as well.
               boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
               boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
               boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
               boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
               WorkLogger logger = WorkLogger.get();
               int receiverTag = ConstraintProxyUpdateReceiver.a;
               logger.debug();
               ComponentToggler.setEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
               ComponentToggler.setEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
               ComponentToggler.setEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
               ComponentToggler.setEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
            } finally {
               // finish sits in finally so the broadcast's pending result is released even when
               // toggling throws.
               pendingResult.finish();
            }
            break;
         }
         case 1: {
            // Delivers a response or an error to the request's listeners

            QueuedRequest queue = (QueuedRequest)this.second;
            synchronized (queue.lock) {
            }
            ResponseResult resp = (ResponseResult)this.third;

            // A non-null error selects the error listener; otherwise the result is cast to
            // JSONObject for the response listener.
            boolean isError = resp.error != null;
            QueuedRequest queue2 = (QueuedRequest)this.second;
            if (!isError) {
               JSONObject json = (JSONObject)resp.result;
               ResponseListener delivery;
               synchronized (queue2.listenerLock) {
                  delivery = queue2.listener;
               }

               // A null response listener means the response is dropped without delivery.
               if (delivery != null) {
                  delivery.onResponse(json);
               }
            }
            else {
               ErrorListener delivery;
               synchronized (queue2.lock) {
                  delivery = queue2.errorListener;
               }

               delivery.onErrorResponse((RequestError)resp.error);
            }

            // An intermediate response only adds a marker and leaves the request open; any other
            // response finishes it with "done".
            if (resp.intermediate) {
               queue2.addMarker("intermediate-response");
            }
            else {
               queue2.finish("done");
            }

            // The optional follow-up from first runs last, after delivery and after the marker or
            // finish.
            Runnable runnable = (Runnable)this.first;
            if (runnable != null) {
               runnable.run();
            }
            break;
         }
         case 2: {
            AdLoadTask task = (AdLoadTask)this.first;
            try {
               // Iterates over a copy, so later changes to task.configs do not affect this pass.
               ArrayList req = new ArrayList(task.configs);
               Iterator iterator = req.iterator();
               while(true) {
                  if (!iterator.hasNext()) {
                     // Running out of configs ends the task with no ad loaded and nothing
                     // reported.
                     return;
                  }

                  AdConfig config = (AdConfig)iterator.next();

                  AdManager manager = (AdManager)this.third;
                  // A null ad from the factory moves straight to the next config without the
                  // pause.
                  LoadableAd ad = manager.config.create(manager, task.placement, config);
                  if (ad != null) {
                     if (this.tryLoad(ad)) {
                        return;
                     }

                     // After a failed load the loop waits 500 ms before the next config; an
                     // interrupt here, like any other Throwable, ends the loop silently.
                     Thread.sleep(500L);
                  }
               }
            } catch (Throwable e) {
            }
            break;
         }
         case 6: {
            // Starts as true, so an interrupted or failed get still reports the ad unit as
            // supported.
            boolean supported = true;
            try {
               supported = (Boolean)((ResultSink)this.first).get();
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
            }

            SupportCallback callback = (SupportCallback)this.second;
            String adUnit = (String)this.third;
            callback.onResult(adUnit, supported);
            break;
         }
         case 9: {
            // Runs the task and posts its result through the handler

            Object result = null;
            ResultTask task = (ResultTask)this.second;
            try {
               // Exceptions from call are swallowed and leave result null, and the consumer is
               // then posted null.
               result = task.call();
            }
            catch (Exception e) {}

            Consumer consumer = (Consumer)this.third;
            Handler handler = (Handler)this.first;
            // Delivery happens on the handler's thread, not on the thread running this task.
            handler.post(new TaskRunnable(28, consumer, result, false));
            break;
         }
         case 10: {
            ListenerHost callback = (ListenerHost)this.second;
            // Forwards the event name from third and the controller from first to the host's
            // listener.
            callback.listener.onEvent((String)this.third, (AdViewController)this.first);
            break;
         }
         case 11: {
            ConstrainedWorkTracker tracker = (ConstrainedWorkTracker)this.first;
            WorkSpecDao dao = ((WorkDatabase)this.second).workSpecDao();
            String workSpecId = (String)this.third;

            // Unknown ids and specs without constraints are ignored.
            WorkItem workSpec = ((WorkSpecDaoImpl)dao).getWorkSpec(workSpecId);
            if (workSpec != null && workSpec.hasConstraints()) {
               // The map insert, set insert and controller update share tracker.lock, and the
               // controller is given the whole constrained set, not only the new spec.
               synchronized (tracker.lock) {
                  tracker.workItems.put((String)this.third, workSpec);
                  tracker.constrained.add(workSpec);

                  tracker.controller.replace(tracker.constrained);
               }
            }
            break;
         }
         case 12: {
            TypedHolder target = (TypedHolder)this.third;

            LoadError error = (LoadError)this.second;
            RequestContext req = (RequestContext)this.first;
            LoadObserver rtd = req.observer;
            // The observer hears of the error before the target does.
            if (rtd != null) {
                LoadObserverImpl rtd2 = (LoadObserverImpl)rtd;
                rtd2.onError(error);
            }

            if (target != null) {
                // A partial load that fails after being displayed and before being closed reaches
                // the target as a new LoadError with code 6 and a message naming the mode; every
                // other case passes the original error through.
                if (req.loadMode == LoadMode.PartialLoad && req.displayed.get() && !req.closed.get()) {
                    String errorMessage2 = req.loadMode + " load failed after display - " + error;
                    target.onLoadFailed(req, new LoadError(6, errorMessage2));
                } else {
                    target.onLoadFailed(req, error);
                }
            }
            break;
         }
         case 13: {
            final ResultSink pwr2 = (ResultSink)this.third;
            WorkRunner worker = (WorkRunner)this.first;
            try {
               ResultSink dependency = (ResultSink)this.second;
               // Waits on the dependency first; if it failed or was cancelled, the exception goes
               // to pwr2 and startWork is never called.
               dependency.get();

               WorkLogger log = WorkLogger.get();
               String tag = WorkRunner.TAG;
               String workerName = worker.spec.workerClassName;
               log.debug();

               // The future from startWork is kept on the worker as innerFuture and also becomes
               // pwr2's value.
               pwr2.set(worker.innerFuture = worker.listenableWorker.startWork());
            } catch (Throwable e) {
               pwr2.setException(e);
            }
            break;
         }
         case 14: {
            WorkRunner worker = (WorkRunner)this.first;

            final String workId = (String)this.third;
            try {
               WorkResult result = (WorkResult)((ResultSink)this.second).get();
               // A null result is logged as a failure and leaves worker.result unchanged.
               if (result == null) {
                  WorkLogger log = WorkLogger.get(); String tag = WorkRunner.TAG; String workerName = worker.spec.workerClassName;
                  log.error(tag, String.format("%s returned a null result. Treating it as a failure.", workerName));
               } else {
                  WorkLogger log = WorkLogger.get(); String tag = WorkRunner.TAG; String workerName = worker.spec.workerClassName;
                  String.format("%s returned a %s result.", workerName, result);
                  log.debug();
                  worker.result = result;
               }
            } catch (CancellationException e) {
               WorkLogger log = WorkLogger.get(); String tag = WorkRunner.TAG; String name = workId;
               log.info(tag, String.format("%s was cancelled", name), e);
            } catch (InterruptedException e) {
               WorkLogger log = WorkLogger.get(); String tag = WorkRunner.TAG; String name = workId;
               log.error(tag, String.format("%s failed because it threw an exception/error", name), e);
            } catch (ExecutionException e) {
               WorkLogger log = WorkLogger.get(); String tag = WorkRunner.TAG; String name = workId;
               log.error(tag, String.format("%s failed because it threw an exception/error", name), e);
            } finally {
               // Runs for success, null result, cancellation and failure alike.
               worker.onWorkFinished();
            }
            break;
         }
         case 15: {
            ConnectionHandler callback = (ConnectionHandler)this.first;
            callback.onServiceConnected((ComponentName)this.second, (IBinder)this.third);
            break;
         }
         case 16: {
            WebViewAdListener listener = (WebViewAdListener)this.first;
            MainThread.post(new ListenerTask(listener, 1));
            Runnable timeout = (Runnable)this.second;
            Handler handler = (Handler)this.third;
            // The listener task is posted to the main thread first, then the timeout runnable is
            // scheduled one second later on the given handler.
            handler.postDelayed(timeout, 1000L);
            break;
         }
         case 17: {
            SessionCallback session = (SessionCallback)this.first;
            HpoaClient source = (HpoaClient)this.second;
            Bundle params = (Bundle)this.third;
            try {
               ServiceConnector connector = source.connector;
               if (connector == null) {
                  throw null;
               }

               HpoaService service = (HpoaService)connector.service;
               // With no bound service the session request is dropped without a log.
               if (service != null) {
                  zza hpoaImpl2 = (HpoaServiceProxy)service;
                  Parcel data2 = hpoaImpl2.zza();
                  // Params are written before the session callback, and the parcel is sent as
                  // transaction 1.
                  zzc.zzc(data2, params);
                  zzc.zzd(data2, session);
                  hpoaImpl2.zzb(1, data2);
               }
            } catch (RemoteException e) {
               Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e);
            }
            break;
         }
         default: {
            HsdpClient hsdp = (HsdpClient)this.second;
            // Slots for this branch: the client in second, the prewarm specs in third, the
            // completion source in first.
            ArrayList<PrewarmSpec> requests = (ArrayList<PrewarmSpec>)this.third;
            CompletionSource task = (CompletionSource)this.first;
            try {
               HsdpService impl = (HsdpService)hsdp.connector.service;
               if (impl != null) {
                  String packageName = hsdp.context.getPackageName();
                  ArrayList<PrewarmRequest> tmp = new ArrayList<>();

                  ArrayList<PrewarmRequest> prewarmRequests = tmp;
                  for (PrewarmSpec req : requests) {
                     String url = UrlBuilder.build(req.key, req.path, req.params).toString();
                     // Each spec keeps its key and extras, and its url is built from key, path and
                     // params.
                     prewarmRequests.add(new PrewarmRequest(req.key, url, req.extras));
                  }

                  PrewarmResultBinder callback = new PrewarmResultBinder(hsdp, task);

                  zza impl2 = (HsdpServiceProxy)impl;
                  Parcel data2 = impl2.zza();

                  // Package name, request list and callback are written in this order.
                  data2.writeString(packageName);
                  data2.writeTypedList(prewarmRequests);
                  zzc.zzd(data2, callback);
                  impl2.zzb(1, data2);
               }
            } catch (DeadObjectException e) {
               Log.e("HsdpClientImpl", "hsdpService is dead", e);
            } catch (RemoteException e) {
               Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e);
            }

            return;
         }
      }
   }
}
