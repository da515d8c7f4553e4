/*
 * Wraps a single target whose type depends on kind and implements many unrelated callback
 * interfaces, each method casting target to the type it needs. A wrapper therefore answers only
 * the methods that match the kind it was built with. Some constructors build the target: a list,
 * an expiring store, an asynchronous main-thread Handler, a bounded map, a composite of
 * message-info factories, a weak AdView reference, a HandlerExecutor, a TextView helper or a
 * content-info holder. Others store the object they are given. The methods forward content-info
 * getters, network config parameter and mediation lookups, ad viewability events, MRAID view
 * events, menu callbacks, profile install results, web messages, and response posting, which hands
 * a kind 1 MultiTask to the executor.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R$id;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;
import com.fenritro.utils.monetization.ads.placements.BannerPlacement;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.rendering.ad.view.AdView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class MultiTypeWrapper implements WebMessageListenerBoundaryInterface, MenuActionListener, MenuPresenterCallback, MraidViewListener, ContentInfoSource, InstallResultCallback, ViewabilityListener, DialogCallback, ErrorThrower, ResultDelivery, NetworkConfigParams, CallHandler {
    /**
     * Set once by each constructor; when a method's cast does not match the kind, it fails with
     * ClassCastException.
     */
    public final Object target;
    public final int kind;
    /**
     * Fallback for the default constructor branch when the reflective factory lookup fails.
     */
    public static final BuiltinInfoFactory DEFAULT_FACTORY = new BuiltinInfoFactory(1);
    
    public MultiTypeWrapper(final int kind) {
        this.kind = kind;
        // Kinds without their own case fall to the default branch and get the composite factory.
        switch (kind) {
            case 7:
                target = new CopyOnWriteArrayList<>();
                return;
            case 9: {
                TimeUnit.MINUTES.getClass();
                target = new ExpiringStore(TimeSource.SYSTEM);
                return;
            }
            case 12:
                target = new Object();
                return;
            case 13: {
                final Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the platform supplies an asynchronous Handler; below that the
                // three-argument Handler constructor is reached through reflection with true as
                // its async flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper);
                }
                else {
                    try {
                        final Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler)Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, Boolean.TRUE);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex);
                        handler = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex) {
                        final Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        ThrowableUtils.propagate(cause);
                        throw null;
                    }
                }
                target = handler;
                return;
            }
            case 17:
                target = new BoundedMap(5, 1.0F, false);
                return;
            default: {
                InfoFactory descriptorFactory;
                try {
                    // read to force class initialization
                    final int classInit = com.explorestack.protobuf.k.a;
                    // Any failure of the reflective getInstance lookup, including a missing
                    // method, falls back to DEFAULT_FACTORY.
                    descriptorFactory = (InfoFactory)com.explorestack.protobuf.k.class.getDeclaredMethod("getInstance", null).invoke(null, null);
                }
                catch (Exception ex) {
                    descriptorFactory = DEFAULT_FACTORY;
                }
                // GENERATED comes first in the array, then the looked-up or fallback factory.
                final InfoFactory[] factories = {BuiltinInfoFactory.GENERATED, descriptorFactory};
                final CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                // read to force class initialization
                final Charset charset = com.explorestack.protobuf.x3.a;
                target = composite;
                return;
            }
        }
    }
    
    public MultiTypeWrapper(final AdView view) {
        kind = 4;
        // Held weakly so the wrapper does not keep the view alive; every viewability method checks
        // for a cleared reference and then does nothing.
        target = new WeakReference<>(view);
    }
    
    public MultiTypeWrapper(final Handler handler) {
        kind = 16;
        // postResponse executes its delivery tasks through this executor.
        target = new HandlerExecutor(handler, 2);
    }
    
    public MultiTypeWrapper(final TextView view) {
        kind = 15;
        target = new TextViewHelper(view);
    }
    
    public MultiTypeWrapper(final Object obj, final int kind) {
        this.kind = kind;
        target = obj;
    }
    
    public MultiTypeWrapper(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        kind = 19;
        // From API 25 ContentInfoApi25 holds the values; older versions use ContentInfoBase.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ContentInfoApi25(contentUri, description, linkUri);
        }
        else {
            target = new ContentInfoBase(contentUri, description, linkUri, 16);
        }
    }
    
    public MultiTypeWrapper(final ContentInfo info) {
        kind = 10;
        // getClass throws NullPointerException on a null info, so null is rejected before it is
        // stored.
        info.getClass();
        target = (ContentInfo)info;
    }
    
    public static MappedResult buildResult(final WindowUtils windowUtils) {
        new ContinueGameHolder(22);
        windowUtils.getClass();
        new HashMap<>();
        throw null;
    }
    
    /**
     * These getters are valid only for kind 10, where target is a platform ContentInfo.
     */
    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo)this.target;
    }
    
    @Override
    public ClipData getClip() {
        return ((ContentInfo)this.target).getClip();
    }
    
    @Override
    public int getFlags() {
        return ((ContentInfo)this.target).getFlags();
    }
    
    @Override
    public int getSource() {
        return ((ContentInfo)this.target).getSource();
    }
    
    @Override
    public String[] getSupportedFeatures() {
        // A fixed pair that does not depend on kind or target.
        return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }
    
    @Override
    public String getFromNetworkParams(final String s) {
        // Get and remove act on the live networkParams map, while obtainNetworkParams returns a
        // HashMap copy whose changes do not reach the config.
        return (String)((NetworkConfig)this.target).networkParams.get(s);
    }
    
    @Override
    public Map obtainNetworkParams() {
        return new HashMap<>(((NetworkConfig)this.target).networkParams);
    }
    
    @Override
    public Map obtainNetworkMediationConfigs(final String... array) {
        // Null or empty input yields null rather than an empty map.
        if (array != null && array.length != 0) {
            return this.buildMediationConfigs(Arrays.asList(array));
        }
        return null;
    }
    
    @Override
    public EnumMap obtainNetworkMediationConfigs(final AdsFormat... array) {
        // Formats are turned into remote names, looked up, then mapped back; names
        // AdsFormat.byRemoteName does not recognise are dropped. The result is null when nothing
        // was requested or nothing was found, and otherwise an EnumMap that may still be empty.
        if (array != null && array.length != 0) {
            final ArrayList list = new ArrayList<>();
            for (final AdsFormat format : array) {
                list.add(format.getRemoteName());
            }
            final Map buildMediationConfigs = this.buildMediationConfigs(list);
            if (buildMediationConfigs != null) {
                final EnumMap enumMap = new EnumMap<>(AdsFormat.class);
                for (final Map.Entry entry : (Set<Map.Entry>)buildMediationConfigs.entrySet()) {
                    final AdsFormat byRemoteName = AdsFormat.byRemoteName((String)entry.getKey());
                    if (byRemoteName == null) {
                        continue;
                    }
                    enumMap.put(byRemoteName, (List)entry.getValue());
                }
                return enumMap;
            }
        }
        return null;
    }
    
    @Override
    public String removeFromNetworkParams(final String s) {
        return (String)((NetworkConfig)this.target).networkParams.remove(s);
    }
    
    
    @Override
    public void setMuted(final boolean viewabilityChanged) {
        // Forwards its flag to the AdView as a viewability change.
        final AdView adView = (AdView)((WeakReference)this.target).get();
        if (adView != null) {
            AdView._access$onViewabilityChanged(adView, viewabilityChanged);
        }
    }
    
    @Override
    public void maybeThrowError() {
        try {
            // Loader errors are checked before the stored fatal error, and either is rethrown
            // unchanged through sneakyThrow, so checked exceptions leave without being declared or
            // wrapped.
            final LoadingSource source = (LoadingSource)this.target;
            source.loader.maybeThrowError();
            final LoadFatalException fatalError = source.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Maps each requested name to its prepared configs, skipping null entries and configs that
     * prepare to null; a name with nothing left gets no key. Lists and map are created lazily, so
     * the result is null when nothing survives. Example: one name whose two configs prepare to a
     * map M and to null yields {name=[M]}.
     */
    public HashMap buildMediationConfigs(final List list) {
        final NetworkConfig networkConfig = (NetworkConfig)this.target;
        HashMap result = null;
        for (final String s : (List<String>)list) {
            final List configs = (List)networkConfig.typedMediationConfigs.get(s);
            List prepared;
            if (configs != null) {
                prepared = null;
                for (int i = 0; i < configs.size(); ++i) {
                    final Map mediationConfig = (Map)configs.get(i);
                    Map prepareTypedMediationConfig;
                    if (mediationConfig != null) {
                        prepareTypedMediationConfig = networkConfig.prepareTypedMediationConfig(mediationConfig);
                    }
                    else {
                        prepareTypedMediationConfig = null;
                    }
                    if (prepareTypedMediationConfig != null) {
                        if (prepared == null) {
                            prepared = new ArrayList<>();
                        }
                        prepared.add(prepareTypedMediationConfig);
                    }
                }
            }
            else {
                prepared = null;
            }
            if (prepared != null) {
                if (result == null) {
                    result = new HashMap<>();
                }
                result.put(s, prepared);
            }
        }
        return result;
    }
    
    @Override
    public void onViewabilityEvent(final ViewabilityEvent event, final ViewabilityState state) {
        // Both viewability callbacks forward only while the view is still referenced.
        final AdView adView = (AdView)((WeakReference)this.target).get();
        if (adView != null) {
            adView.a(event, state);
        }
    }
    
    @Override
    public void onVisibilityTracked(final ViewabilityEvent event) {
        final AdView adView = (AdView)((WeakReference)this.target).get();
        if (adView != null) {
            adView.onViewabilityEvent$bidmachine_android_sdk_bb_3_8_0(event);
        }
    }
    
    public NoResult handle(final CallRequest request) {
        request.receiver.getClass();
        request.receiver.getClass();
        return NoResult.INSTANCE;
    }
    
    
    @Override
    public void onRendering(final MraidView mraidView) {
    }
    
    /**
     * The MRAID callbacks treat target as MraidAdListener; load and show failures are converted by
     * ErrorMapper into a TrackingError for the holder's AdProcessCallback.
     */
    @Override
    public void onLoaded(final MraidView mraidView) {
        ((MraidAdPresenter)(MraidAdListener)this.target).onViewLoaded(mraidView);
    }
    
    @Override
    public void onLoadFailed(final MraidView mraidView, final MraidError error) {
        // getClass makes a null error fail at once with NullPointerException.
        error.getClass();
        final MraidAdListener listener = (MraidAdListener)this.target;
        final TrackingError q = ErrorMapper.toTrackingError(error);
        ((AdProcessCallback)((AdProcessHolder)listener).callback).processLoadFail(q);
    }
    
    @Override
    public void onOpenPrivacySheet(final MraidView mraidView, final PrivacySheetInfo info) {
        final WeakReference currentRef = PrivacySheet.currentRef;
        // The context comes from the view's peeked context and the view itself; a null result
        // throws before the sheet opens.
        final Context c = ContextUtils.resolve(mraidView.peekContext(), mraidView);
        c.getClass();
        WindowUtils.openPrivacySheet(c, info);
    }
    
    @Override
    public void onPlayVideo(final MraidView mraidView, final String s) {
    }
    
    @Override
    public void onShowFailed(final MraidView mraidView, final MraidError error) {
        error.getClass();
        final MraidAdListener listener = (MraidAdListener)this.target;
        final TrackingError q = ErrorMapper.toTrackingError(error);
        ((AdProcessCallback)((AdProcessHolder)listener).callback).processShowFail(q);
    }
    
    @Override
    public void onShown(final MraidView mraidView) {
        ((AdProcessCallback)((AdProcessHolder)(MraidAdListener)this.target).callback).processShown();
    }
    
    /**
     * Both calendar callbacks report a click and then open the link; this one uses defaultOpener
     * with ClickResultListener, while onCalendarRequest uses alternateOpener with ListenerAdapter.
     */
    @Override
    public void onCalendarAdded(final MraidView mraidView, final String s, final ActionCallback callback) {
        ((MraidAdListener)this.target).onAdClicked();
        final Context context = mraidView.getContext();
        context.getClass();
        final ClickResultListener listener = new ClickResultListener(callback, 0);
        final UrlOpener opener = UrlHandlers.defaultOpener;
        opener.getClass();
        opener.open(context, LinkUtils.toLink(s), listener);
    }
    
    @Override
    public void onCalendarRequest(final MraidView mraidView, final String s, final ActionCallback callback) {
        ((MraidAdListener)this.target).onAdClicked();
        final Context context = mraidView.getContext();
        context.getClass();
        final ListenerAdapter listener = new ListenerAdapter(callback, 21);
        final UrlOpener opener = UrlHandlers.alternateOpener;
        opener.getClass();
        opener.open(context, LinkUtils.toLink(s), listener);
    }
    
    @Override
    public void onClose(final MraidView mraidView) {
    }
    
    @Override
    public void onExpired(final MraidView mraidView, final MraidError error) {
        error.getClass();
        ((AdProcessHolder)(MraidAdListener)this.target).notifyExpired();
    }
    
    @Override
    public void onOpenBrowser(final MraidView mraidView, final String s, final ActionCallback callback) {
        final Context context = mraidView.getContext();
        context.getClass();
        // Unlike the calendar callbacks it does not call onAdClicked here; listener and callback
        // are handed to BrowserOpenListener.
        UrlHandlers.openUrl(context, s, new BrowserOpenListener((MraidAdListener)this.target, callback));
    }
    
    @Override
    public void onMenuCreated(final MenuBuilder menuBuilder) {
        // Forwards only when the menu view has a listener in w.
        final MenuActionListener l = ((ActionMenuView)this.target).w;
        if (l != null) {
            l.onMenuCreated(menuBuilder);
        }
    }
    
    @Override
    public boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        // The toolbar's menu handler gets the item first, then the action bar's window callback
        // with feature id 0; without listener B, or when neither handles it, the result is false.
        final MenuItemClickListener b = ((ActionMenuView)this.target).B;
        if (b != null) {
            final Toolbar toolbar = (Toolbar)((AdViewBridge)b).toolbar;
            boolean handled;
            if (toolbar.H.c(menuItem)) {
                handled = true;
            }
            else {
                final ToolbarMenuCallback callback = toolbar.J;
                handled = callback != null ? ((ToolbarActionBarImpl)((ToolbarCallbackWrapper)callback).actionBar).windowCallback.onMenuItemSelected(0, menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onMenuChanged(MenuBuilder menuBuilder, final boolean t) {
        final androidx.appcompat.app.c c = (androidx.appcompat.app.c)this.target;
        final MenuBuilder k = menuBuilder.getRootMenu();
        // A submenu is replaced by its root so the panel lookup matches the root menu.
        final boolean b = k != menuBuilder;
        if (b) {
            menuBuilder = k;
        }
        final PanelState[] l = c.L;
        // A null panel array counts as no panels, so nothing is updated.
        final int n = (l != null) ? l.length : 0;
        PanelState panel = null;
        for (int i = 0; i < n; ++i) {
            if (l[i] != null && l[i].menu == menuBuilder) {
                panel = l[i];
                break;
            }
        }
        if (panel != null) {
            // For a submenu, r is called with the panel's feature id, the panel and the root, then
            // t with true; otherwise t gets the caller's flag.
            if (b) {
                c.r(panel.featureId, panel, k);
                c.t(panel, true);
                return;
            }
            c.t(panel, t);
        }
    }
    
    @Override
    public boolean onMenuOpened(final MenuBuilder menuBuilder) {
        final androidx.appcompat.app.c c = (androidx.appcompat.app.c)this.target;
        // Acts only for the root menu while F is set, and notifies the window callback unless Q is
        // set; the result is true in every case.
        if (menuBuilder == menuBuilder.getRootMenu() && c.F) {
            final Window.Callback callback = c.m.getCallback();
            if (callback != null && !c.Q) {
                callback.onMenuOpened(108, menuBuilder);
            }
        }
        return true;
    }
    
    @Override
    public void onResultReceived(final int n, final Object o) {
        String s;
        // The name is used only for the log; codes without a case, such as 0 or 9, get an empty
        // string.
        switch (n) {
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                s = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged, and o must then be a Throwable or null for the cast to
        // succeed; every code is stored as the receiver's result code.
        if (n == 6 || n == 7 || n == 8) {
            Log.e("ProfileInstaller", s, (Throwable)o);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(n);
    }
    
    @Override
    public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler invocationHandler2) {
        final WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface)BoundaryReflection.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        final InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Each port handler is wrapped in its own WebMessagePortImpl.
        final WebMessagePortImpl[] array = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            final InvocationHandler invocationHandler3 = ports[i];
            final WebMessagePortImpl port = new WebMessagePortImpl();
            port.boundary = (WebMessagePortBoundaryInterface)BoundaryReflection.castTo(WebMessagePortBoundaryInterface.class, invocationHandler3);
            array[i] = port;
        }
        WebMessageData message;
        // With array-buffer support the payload type chooses a string (0) or an array buffer (1),
        // and any other type leaves message null so nothing is delivered; without it the plain
        // string data is used.
        if (WebFeatures.ARRAY_BUFFER.isSupported()) {
            final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)BoundaryReflection.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            final int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString());
            }
            else if (type == 1) {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
            else {
                message = null;
            }
        }
        else {
            message = new WebMessageData(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            final IsomorphicObjectBoundaryInterface isomorphicObjectBoundaryInterface = (JsReplyProxyBoundaryInterface)BoundaryReflection.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // The reply proxy comes from the boundary object's peer, created through PeerFactory
            // when none exists yet.
            final JsReplyProxyImpl replyProxy = (JsReplyProxyImpl)isomorphicObjectBoundaryInterface.getOrCreatePeer(new PeerFactory(isomorphicObjectBoundaryInterface, 1));
            ((PostMessageListener)this.target).onPostMessage(webView, message, uri, b, replyProxy);
        }
    }
    
    @Override
    public void onDestroy() {
        // Forwards to the AdView's viewability-shown handler while the view is still referenced.
        final AdView adView = (AdView)((WeakReference)this.target).get();
        if (adView != null) {
            AdView._access$onViewabilityShown(adView);
        }
    }
    
    public void postResponse(final Chunk chunk, final InvocationDelegate invocationDelegate, final TaskRunnable runnable) {
        // The chunk is flagged delivered under its lock and marked before the task is queued, so
        // both are in place before any listener runs.
        synchronized (chunk.lock) {
            chunk.delivered = true;
        }
        chunk.addMarker("post-response");
        ((HandlerExecutor)this.target).execute(new MultiTask(chunk, invocationDelegate, runnable, 1));
    }
    
    @Override
    public String toString() {
        // Only kind 10 gets the ContentInfoCompat form; every other kind uses Object's default.
        switch (kind) {
            case 10: {
                return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
            }
            default: {
                return super.toString();
            }
        }
    }
    
    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape a method that declares
     * nothing; the RuntimeException return type is never produced and exists so callers can write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
