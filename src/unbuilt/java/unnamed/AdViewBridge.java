/*
 * Adapts one wrapped object to many callback interfaces. Each callback casts target to the type it
 * needs and forwards to it, so a bridge works only through the callbacks that match what it was
 * built around. The no-argument constructor makes a list that addSpread fills, and the factory
 * constructor makes a cached thread pool. The two-argument constructor lets kind steer onError,
 * onSuccess and startAction. cacheResponse files a won auction response into the shared ad cache
 * under its lock, evicting by status and price, and then delivers or releases it.
 */
package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.protobuf.AdCachePlacementControl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/// Multi-role adapter: {@code kind} selects the behaviour where the
/// implemented callbacks differ, {@code target} holds the wrapped object.
public final class AdViewBridge implements ViewActionCallback, AuctionCallback, ChannelSource, LoadResultCallback, ScriptBridge, TimelineIndex, SessionCallback, ArgsEvaluator, TransitionCallback, CountDownListener, ActionTrigger {

	// 1: spread list, 2: thread pool, other values are passed in with the target
	public final int kind;
	/**
	 * Its runtime type depends on the constructor and on the callback in use; a callback whose
	 * cast does not fit throws ClassCastException.
	 */
	public final Object target;

	private void reset() {}

	public AdViewBridge() {
		this.kind = 1;
		this.target = new ArrayList<>(2);
	}

	public AdViewBridge(WorkerThreadFactory threadFactory) {
		this.kind = 2;
		SynchronousQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();
		// No core threads, no upper bound and a 60-second idle timeout; the SynchronousQueue holds
		// no tasks, so each submission goes to an idle thread or starts a new one from
		// threadFactory.
		this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, workQueue, threadFactory);
	}

	/**
	 * This class acts on kind 10 in startAction and kind 11 in onError and onSuccess; any other
	 * value takes the default branches.
	 */
	public AdViewBridge(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public long adjustTime(long from, long to) {
		return to;
	}

	@Override
	public void applyConfig(RenderConfig config) {
		io.bidmachine.rendering.internal.view.f.a((io.bidmachine.rendering.internal.view.f) target, config);
	}

	@Override
	public void closeView() {
		io.bidmachine.rendering.internal.view.f.a((io.bidmachine.rendering.internal.view.f) target).a();
	}

	// Reports whether no output device is available (TV mode mapped through the category table)
	public JSONObject createOutputDeviceState(View view) {
		boolean noOutputDevice = false;
		JSONObject object = GeometryJson.build(0, 0, 0, 0);
		UiModeManager uiModeManager = DeviceModes.uiModeManager;
		int currentModeType;
		int category;
		// Only a non-null manager reporting television mode selects tvCategory; a null manager or
		// any other mode, normal included, uses category 2.
		if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != Configuration.UI_MODE_TYPE_NORMAL && currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
			category = DeviceCategories.tvCategory;
		} else {
			category = 2;
		}
		// The category passes through Ordinals.toIndex into the DeviceCategoryMap.ordinals table;
		// only an entry of 1 sets the flag.
		switch (DeviceCategoryMap.ordinals[Ordinals.toIndex(category)]) {
			case 1:
				noOutputDevice = true;
				break;
			default:
				break;
		}
		// A JSONException from put is logged and the all-zero geometry object is still returned,
		// without the flag.
		try {
			object.put("noOutputDevice", noOutputDevice);
			return object;
		} catch (JSONException e) {
			Log.e("OMIDLIB", "Error with setting output device status", e);
			return object;
		}
	}

	// Appends a value, or every element of an array, collection, iterable or iterator
	public void addSpread(Object value) {
		// Requires the list made by the no-argument constructor; a null value adds nothing.
		ArrayList list = (ArrayList) this.target;
		if (value != null) {
			// An empty array adds nothing; otherwise capacity grows once before the bulk copy, so
			// a list of 2 given an array of 5 is raised to 7 up front.
			if (value instanceof Object[]) {
				Object[] values = (Object[]) value;
				if (values.length > 0) {
					list.ensureCapacity(list.size() + values.length);
					Collections.addAll(list, values);
					return;
				}
			} else {
				// Collection is tested before Iterable because every Collection is Iterable and
				// addAll copies it in one call.
				if (value instanceof Collection) {
					list.addAll((Collection) value);
					return;
				}
				if (value instanceof Iterable) {
					for (Object element : (Iterable) value) {
						list.add(element);
					}
				} else {
					// Anything else, such as a Map, a String or an int[], throws naming its class;
					// an iterator is drained and left exhausted.
					if (!(value instanceof Iterator)) {
						throw new UnsupportedOperationException("Don't know how to spread "
								+ String.valueOf(value.getClass()));
					}
					Iterator iterator = (Iterator) value;
					while (iterator.hasNext()) {
						list.add(iterator.next());
					}
				}
			}
		}
	}

	@Override
	public void onError(LoadError error) {
		// Kind 11 reaches the MraidAdView inside the MraidResultHandler target; every other kind
		// treats target as a ResultTask and gives the error, with the task, to its callback.
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 11:
				{
					MraidAdView adView = (MraidAdView) ((MraidResultHandler) target).target;
					adView.q.set(false);
					adView.h.i(adView);
					return;
				}
			default:
				{
					BaseResultTask task = (ResultTask) target;
					task.callback.onTaskFailed(task, error);
					return;
				}
		}
	}

	@Override
	public void cacheResponse(AdResponse ad) {
		AuctionRequest auction = (AuctionRequest) this.target;
		boolean requestGone;
		// The request counts as gone when its destroy or cancel flag is set or its weakly held
		// target has been collected.
		if (!((AtomicBoolean) auction.destroyFlag).get() && !((AtomicBoolean) auction.cancelFlag).get() && ((WeakReference) auction.weakTarget).get() != null) {
			requestGone = false;
		} else {
			requestGone = true;
		}
		// A gone request's response is Idle, which skips the retain-limit branch below; a live one
		// is Busy.
		ad.setStatus(requestGone ? ResponseStatus.Idle : ResponseStatus.Busy);
		io.bidmachine.m adManager = io.bidmachine.m.a();
		cache: {
			// Only cacheable responses touch the cache; the rest go straight to delivery or
			// release.
			if (ad.canCache()) {
				ErrorReporter.log("AdResponseManager", new MessageSupplier(18, ad));
				Object obj = adManager.a;
				// All reads and changes of the cached list happen while this monitor is held, so
				// concurrent responses are filed one at a time.
				synchronized (obj) {
					AdRequestParameters adRequestParameters = ad.getAdRequestParameters();
					ArrayList cachedAds = adManager.b;
					int size = cachedAds.size();
					AdResponse foundAd = null;
					AdResponse cheapestIdle = null;
					int busyCount = 0;
					int replaceAdCount = 0;
					int i = 0;
					// Among cached responses with matching request parameters, counts every match
					// toward the size limit, keeps the lowest-priced Idle one, counts the Busy
					// ones and keeps the first Busy one.
					while (i < size) {
						Object item = cachedAds.get(i);
						i++;
						AdResponse next = (AdResponse) item;
						if (!adRequestParameters.isParametersMatched(next.getAdRequestParameters())) {
							continue;
						}
						replaceAdCount++;
						if (next.getStatus() == ResponseStatus.Idle) {
							// An Idle entry replaces the current cheapest only when strictly
							// cheaper, so on a tie the earlier one stays.
							if (cheapestIdle != null && !(cheapestIdle.getPrice() > next.getPrice())) {
								continue;
							}
							cheapestIdle = next;
							continue;
						}
						if (next.getStatus() == ResponseStatus.Busy) {
							busyCount++;
							if (foundAd == null) {
								foundAd = next;
							}
						}
					}
					// A Busy new response facing a Busy match checks the retain limit: the
					// placement's max retain count, or 2 when missing or not positive. Reaching it
					// demotes the first Busy match to Idle and makes it the candidate, unless the
					// cheapest Idle costs no more. Example: limit 2, Busy matches at 3.0 and 5.0,
					// cheapest Idle at 1.0: the 3.0 match turns Idle and 1.0 becomes the
					// candidate.
					if (ad.getStatus() == ResponseStatus.Busy && foundAd != null) {
						String typeName = adRequestParameters.getAdsType().getName();
						AdCachePlacementControl placementControl = (AdCachePlacementControl) io.bidmachine.m.d.get(typeName);
						int maxRetainCount;
						if (placementControl != null) {
							maxRetainCount = placementControl.getMaxRetainCount();
						} else {
							maxRetainCount = 0;
						}
						if (busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
							foundAd.setStatus(ResponseStatus.Idle);
							if (cheapestIdle != null && !(cheapestIdle.getPrice() > foundAd.getPrice())) {
								foundAd = cheapestIdle;
							}
						} else {
							// Here and in the else below, the candidate is the cheapest Idle
							// match, which may be null.
							foundAd = cheapestIdle;
						}
					} else {
						foundAd = cheapestIdle;
					}
					String name = adRequestParameters.getAdsType().getName();
					AdCachePlacementControl placementControl2 = (AdCachePlacementControl) io.bidmachine.m.d.get(name);
					int maxCacheSize;
					if (placementControl2 != null) {
						maxCacheSize = placementControl2.getMaxCacheSize();
					} else {
						maxCacheSize = 0;
					}
					// The size limit is the placement's max cache size, or 8 when missing or not
					// positive. At the limit, a new response priced below the candidate is not
					// cached; at an equal or higher price the candidate is expired and removed
					// first. Example: candidate 2.0 keeps its place against 1.5, but 2.0 replaces
					// it. With no candidate the response is added even at the limit.
					if (replaceAdCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && foundAd != null) {
						if (!(ad.getPrice() >= foundAd.getPrice())) {
							// Leaving the labelled block also exits the synchronized block,
							// releasing the lock, and continues at the requestGone check.
							break cache;
						}
						foundAd.notifyExpired(true);
						adManager.b.remove(foundAd);
					}
					adManager.b.add(ad);
				}
			}
		}
		// A gone request's response is released whether or not it was just cached, and is never
		// delivered.
		if (requestGone) {
			ad.release();
			return;
		}
		((NetworkAdUnitManager) ((AuctionRequest) this.target).networkManager).notifyNetworkAuctionResult(ad.getWinnerNetworkAdUnit());
		AuctionRequest auctionManager = (AuctionRequest) this.target;
		// With a listener, the auction URL is set on the request it holds before success
		// processing; without one the response turns Idle. finish runs on both paths.
		ApiRequestListener onApiRequestListener = auctionManager.getListener();
		if (onApiRequestListener != null) {
			io.bidmachine.b bVar = (io.bidmachine.b) onApiRequestListener;
			AdRequest request = bVar.c;
			request.setAuctionUrl(bVar.a);
			request.processApiRequestSuccess(ad);
		} else {
			ad.setStatus(ResponseStatus.Idle);
		}
		auctionManager.finish();
	}

	@Override
	public long computeRatio(long position, long totalDuration) {
		// Returns 1 whatever the arguments.
		return 1L;
	}

	@Override
	public Object evaluate(ArrayList args) {
		ScriptInterpreter interpreter = (ScriptInterpreter) this.target;
		ScriptValue value = interpreter.evaluateArgs(args);
		// Only object or null values pass; anything else goes to fail with a message built from a
		// StringFog string plus the value.
		if (value instanceof ObjectValue || value instanceof NullValue) {
			return value;
		}

		String message = StringFog.decrypt("", "");
		interpreter.fail(message + value);
		// throw null raises a NullPointerException, so the method never returns normally after
		// fail.
		throw null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void onEvent(EventSource event, EventPayload bundle) {}

	@Override
	public void onUpdate(UpdateInfo reward) {}

	/**
	 * This and the following script callbacks forward to the WebViewScriptHandler target, casting
	 * the view to WebView and the context to Activity; other types throw ClassCastException.
	 */
	@Override
	public void onScriptStart(JSONObject data, View view, Object context) {
		((WebViewScriptHandler) this.target).handleScriptStart(data, (WebView) view, (Activity) context);
	}

	@Override
	public void onScriptReady(JSONObject data, WebView view, Object context) {
		((WebViewScriptHandler) this.target).handleScriptReady(data, view, (Activity) context);
	}

	@Override
	public void onScriptEvent(JSONObject data, View view, ScriptCallback event, Object context) {
		((WebViewScriptHandler) this.target).handleScriptEvent(data, (WebView) view, event, (Activity) context);
	}

	@Override
	public void onScriptComplete(JSONObject data, WebView view, ScriptCallback event, Object context) {
		((WebViewScriptHandler) this.target).handleScriptComplete(data, view, event, (Activity) context);
	}

	@Override
	public void onScriptStop(JSONObject data, View view, Object context) {
		((WebViewScriptHandler) this.target).handleScriptStop(data, (WebView) view, (Activity) context);
	}

	@Override
	public void onScriptError(JSONObject data, View view, ScriptError error, Object context) {
		((WebViewScriptHandler) this.target).handleScriptError(data, (WebView) view, error, (Activity) context);
	}

	@Override
	public void onScriptLoad(JSONObject data, View view, Object context) {
		((WebViewScriptHandler) this.target).handleScriptLoad(data, (WebView) view, (Activity) context);
	}

	@Override
	public void dispatchJsCommand(JSONObject data, View view, Object context) {
		((WebViewScriptHandler) this.target).handleJsCommand(data, (WebView) view, (Activity) context);
	}

	@Override
	public void startAction() {
		// Only kind 10 acts, sending OnComplete with null arguments to the notifier's listener.
		switch (kind) {
			case 10:
				CompletionNotifier notifier = (CompletionNotifier) this.target;
				notifier.listener.onStateChanged(LifecycleEvent.OnComplete, null, null);
				return;
			default:
				return;
		}
	}

	/**
	 * This and the following timeline callbacks ignore their arguments and return constants: zero
	 * delay, offset, start and time, one sample, Long.MIN_VALUE + 1 as end time, and target as the
	 * sample at any index.
	 */
	@Override
	public long getDelay(long amplitude, long decayParam) {
		return 0L;
	}

	@Override
	public long getEndTime(long rangeEnd, long fallback) {
		return -9223372036854775807L;
	}

	@Override
	public long getSampleCount(long duration) {
		return 1L;
	}

	@Override
	public long getOffset() {
		return 0L;
	}

	@Override
	public SampleRef getSample(long sampleIndex) {
		return (SampleRef) target;
	}

	@Override
	public long getStartTime(long fallback, long rangeStart) {
		return 0L;
	}

	@Override
	public long getTimeUs(long positionUs) {
		return 0L;
	}

	@Override
	public void failAuction(AdError2 error) {
		// The network manager is given a null result and then cleared before any listener gets the
		// failure; finish runs with or without a listener.
		AuctionRequest auction = (AuctionRequest) this.target;
		NetworkAdUnitManager networkManager = (NetworkAdUnitManager) auction.networkManager;
		networkManager.notifyNetworkAuctionResult(null);
		networkManager.notifyNetworkClearAuction();
		ApiRequestListener listener = auction.getListener();
		if (listener != null) {
			io.bidmachine.b listenerVal = (io.bidmachine.b) listener;
			listenerVal.c.processApiRequestLoadedFail(listenerVal.b, error);
		}
		auction.finish();
	}

	@Override
	public void presentAd(TransitionSpec spec, Completion completion) {
		((io.bidmachine.rendering.internal.view.f) this.target).a(spec, completion);
	}

	/**
	 * Same delegation as presentAd.
	 */
	@Override
	public void showAd(TransitionSpec spec, Completion completion) {
		((io.bidmachine.rendering.internal.view.f) this.target).a(spec, completion);
	}

	@Override
	public void runAction(TransitionSpec spec, Completion completion) {
		// Runs the completion at once on the calling thread, ignoring spec; runOnce behaves the
		// same.
		completion.invoke();
	}

	@Override
	public void runOnce(TransitionSpec spec, Completion completion) {
		completion.invoke();
	}

	@Override
	public void resetFlag(SessionEvent ignored1, String ignored2) {
		// Both arguments are ignored; only requestSent is cleared, under the session manager's
		// monitor.
		AdQualitySessionManager sm = (AdQualitySessionManager) ((CallContext) this.target).target;
		synchronized (sm) {
			sm.requestSent = false;
		}
	}

	@Override
	public void onDismiss(SessionEvent event) {
		// Clears requestSent as resetFlag does, then calls scheduleSync(false) after the lock is
		// released.
		CallContext callContext = (CallContext) this.target;
		AdQualitySessionManager sm = (AdQualitySessionManager) callContext.target;
		synchronized (sm) {
			sm.requestSent = false;
		}
		((AdQualitySessionManager) callContext.target).scheduleSync(false);
	}

	@Override
	public FileChannel openChannel() throws IOException {
		ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) this.target;
		// getStatSize returns -1 for a descriptor that is not a regular file, such as a pipe; such
		// a descriptor is closed and reported through FileErrors.fail, and null comes back only if
		// that call returns. Otherwise the AutoCloseInputStream takes the descriptor and closes it
		// when the stream is closed.
		if (fileDescriptor.getStatSize() != -1L) {
			return new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor).getChannel();
		}

		fileDescriptor.close();
		FileErrors.fail(fileDescriptor, "Not a file: ");
		return null;
	}

	@Override
	public void release() {
		io.bidmachine.rendering.internal.view.f.a((io.bidmachine.rendering.internal.view.f) this.target).c();
	}

	@Override
	public void onCloseClick() {
		VastView vastView = (VastView) this.target;
		VastViewListener vastContext = vastView.w;
		RequestContext vastConfig = vastView.u;
		// Both the listener and the request context must be set. A show failure with the message
		// Close button clicked is reported when the activity has a callback holder, and d then
		// receives the request context even when it has none.
		if (vastContext != null && vastConfig != null) {
			VastActivity activity = (VastActivity) ((ResourceReader) vastContext).target;
			VastCallbackHolder vastHandler = activity.f;
			if (vastHandler != null) {
				ShowCallback showCallback = vastHandler.callback;
				AdError2 error = AdError2.showError;
				AdError2 specificError = new AdError2(error, 5, "Close button clicked");
				AdProcessHolder processHolder = (AdProcessHolder) showCallback;
				((AdProcessCallback) processHolder.processCallback).processShowFail(specificError);
			}
		}
		if (vastContext != null && vastConfig != null) {
			VastActivity activity = (VastActivity) ((ResourceReader) vastContext).target;
			activity.d(vastConfig);
		}
	}

	@Override
	public void onCountDownFinish() {
		// no-op
	}

	@Override
	public void onSuccess(Object any) {
		int kind = this.kind;
		Object target = this.target;
		// Kind 11 passes the result string to the MraidResultHandler; every other kind posts a
		// ResultRunnable built from the ResultTask and the string through UiThread.run. A
		// non-String result throws ClassCastException.
		switch (kind) {
			case 11:
				{
					String value = (String) any;
					((MraidResultHandler) target).onSuccess(value);
					return;
				}
			default:
				{
					String value = (String) any;
					ResultTask task = (ResultTask) target;
					UiThread.run(new ResultRunnable(task, value, 0));
					return;
				}
		}
	}

	@Override
	public void onStart() {
		// no-op
	}
}
