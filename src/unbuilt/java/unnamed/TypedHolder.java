/*
 * Serves many unrelated roles through one class: type picks the role, and target holds the state
 * that role works on. Each method casts target to the class it needs, so a target of another class
 * throws ClassCastException. The one-argument constructor creates a default target for each type,
 * while the other constructors take one from the caller. getViewInfo and traverseViews branch on
 * types 13 and 14, and buildProto and mergeFrom share a g5 target that buildProto finally
 * releases.
 */
package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.explorestack.protobuf.g5;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.AdProcessCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedHolder implements Defaults, JsonReceiver, ViewAction, ListEvaluator, ByteSequence, NodeProcessor, OnSuccessListener, TaskCallback, HolderRole, ActivityLifecycleListener {
    public final int type;
    public Object target;

    /**
     * Types 15, 18, 22 and 23 get an int[2], a single-thread executor, an AdViewController and a
     * ConcurrentHashMap. Type 5 leaves target null, and every other type gets an ObjectBuffer of
     * 16. The int[2] for type 15 is the buffer that the default branch of getViewInfo fills with
     * screen coordinates.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 15:
                this.target = new int[2];
                return;
            case 18:
                target = Executors.newSingleThreadExecutor();
                return;
            case 22:
                this.target = new AdViewController(22);
                return;
            case 23:
                this.target = new ConcurrentHashMap();
                return;
            case 5:
                return;
            default:
                this.target = new ObjectBuffer(16);
        }
    }

    public TypedHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always sets type 11; a null webView is rejected by Preconditions.checkNotNull before target
     * is assigned.
     */
    public TypedHolder(WebView webView, WebViewOptions options) {
        this.type = 11;
        Preconditions.checkNotNull(webView, "WebView is null");
        this.target = webView;
    }

    /**
     * Puts the activity's class name under a single key. If put throws JSONException, the error is
     * logged and the object is returned without that entry.
     */
    public static JSONObject activityInfo(TypedHolder self, Activity activity) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            Logger.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""));
        }
        return object;
    }

    /**
     * target must be a ConfigState, and getClass only forces a NullPointerException when it is
     * null. A null or empty string, or one that is not valid JSON, leaves the current config
     * untouched.
     */
    @Override
    public void applyJson(String s) {
        ConfigState state = (ConfigState) this.target;
        state.getClass();
        if (!TextUtils.isEmpty(s)) {
            try {
                state.config = new JSONObject(s);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void pageBack(View v) {
        // The index comes from the passed view's current item, but the move is made on the pager
        // held by target, and only while that pager accepts user input. Example: current item 3
        // gives index 2; on item 0 the index is -1 and is passed on unchanged.
        int index = ((ViewPager2) v).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((PagerHolder) target).pager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.c(index, true);
        }
    }

    /**
     * Defers the work to MainThreadPoster; the final argument 1 separates this pause callback from
     * onActivityResumed, which passes 0.
     */
    @Override
    public void onActivityPaused(final Activity activity) {
        MainThreadPoster.post(new ActivityTask(this, activity, 1));
    }

    /**
     * Accepts only a LiteralValue or ReferenceValue from the parser. Any other result is reported
     * through fail with the value appended to the message. If fail returns, throw null raises a
     * NullPointerException, so this path never returns a value.
     */
    @Override
    public Object resolveList(ArrayList r) {
        ListParser parser = (ListParser) this.target;
        ParsedValue obj = parser.parse(r);
        if ((obj instanceof LiteralValue) || (obj instanceof ReferenceValue)) {
            return obj;
        } else {
            parser.fail(StringFog.decrypt("", "") + obj);
            throw null;
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        MainThreadPoster.post(new ActivityTask(this, activity, 0));
    }

    /**
     * target must be a byte[]; an index outside 0 to size()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public byte byteAt(int index) {
        return ((byte[]) this.target)[index];
    }

    /**
     * Types 13 and 14 ignore the view and return an all-zero view state plus a noOutputDevice
     * flag. Any other type reads the view's size and uses target, an int[2], for
     * getLocationOnScreen, and a null view yields zeros. Example: a 100x50 view at screen position
     * (10, 20) gives viewState(10, 20, 100, 50).
     */
    public JSONObject getViewInfo(View view) {
        switch (type) {
            case 13: {
                JSONObject viewInfo = OmidJson.viewState(0, 0, 0, 0);
                UiModeManager uiModeManager = UiModeHolder.uiModeManager;
                int outputStatus = 2;
                if (uiModeManager != null) {
                    int currentModeType = uiModeManager.getCurrentModeType();
                    // The test passes exactly when the mode type is 4,
                    // Configuration.UI_MODE_TYPE_TELEVISION, and then the status comes from
                    // DeviceModeHolder. Otherwise, or when there is no manager, the status stays
                    // 2.
                    if (currentModeType != 1 && currentModeType == 4) {
                        outputStatus = DeviceModeHolder.tvStatus;
                    }
                }

                boolean noOutputDevice;
                switch (OutputStatusSwitch.ordinalMap[EnumOrdinals.ordinal(outputStatus)]) {
                    case 1:
                        noOutputDevice = true;
                        break;
                    default:
                        noOutputDevice = false;
                }

                try {
                    viewInfo.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    Log.e("OMIDLIB", "Error with setting output device status", e);
                }
                return viewInfo;
            }
            case 14: {
                JSONObject viewInfo = SecondOmidJson.viewState(0, 0, 0, 0);
                UiModeManager uiModeManager = DeviceModeHolder.uiModeManager;
                int outputStatus = 2;
                if (uiModeManager != null) {
                    int currentModeType = uiModeManager.getCurrentModeType();
                    if (currentModeType != 1 && currentModeType == 4) {
                        outputStatus = OutputStatuses.tvStatus;
                    }
                }

                boolean noOutputDevice;
                switch (SecondOutputStatusSwitch.ordinalMap[EnumOrdinals.ordinal(outputStatus)]) {
                    case 1:
                        noOutputDevice = true;
                        break;
                    default:
                        noOutputDevice = false;
                }

                try {
                    viewInfo.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    Log.e("OMIDLIB", "Error with setting output device status", e);
                }

                return viewInfo;
            }
            default: {
                int[] points = (int[]) this.target;
                JSONObject resultJson;
                if (view == null) {
                    resultJson = OmidJson.viewState(0, 0, 0, 0);
                } else {
                    int width = view.getWidth();
                    int height = view.getHeight();

                    view.getLocationOnScreen(points);
                    resultJson = OmidJson.viewState(points[0], points[1], width, height);
                }
                return resultJson;
            }
        }
    }

    /**
     * Type 13 ignores view and sortByZ. It gathers the root views of visible ad sessions from
     * AdSessionRegistry and visits each in ascending Z, passing target, which must be a
     * TypedHolder. Other types visit the direct children of a ViewGroup, in ascending Z when
     * sortByZ is set and in child order otherwise. A view that is not a group visits nothing.
     */
    public void traverseViews(View view, JSONObject json, ViewOwnerC walker, boolean sortByZ, boolean forwardFlag) {
        switch (type) {
            case 13: {
                ArrayList rootViews = new ArrayList();
                AdSessionRegistry registry = AdSessionRegistry.instance;
                if (registry != null) {
                    Collection sessions = Collections.unmodifiableCollection(registry.sessions);
                    int capacity = sessions.size() * 2 + 3;
                    // Roots are deduplicated by identity, so several sessions in one window yield
                    // that root once.
                    IdentityHashMap seen = new IdentityHashMap(capacity);

                    sessionLoop:
                    for (AdSession session : (Collection<AdSession>) sessions) {
                        View adView = (View) session.viewRef.get();
                        if (adView != null && adView.isAttachedToWindow() && adView.isShown()) {
                            // skip views hidden by a fully transparent ancestor
                            View current = adView;
                            while (current != null) {
                                if (current.getAlpha() == 0.0F) {
                                    continue sessionLoop;
                                }
                                ViewParent parent = current.getParent();
                                if (parent instanceof View) {
                                    current = (View) parent;
                                    continue;
                                }
                                current = null;
                            }
                            // Reached only when the walk up to a parent that is not a View found
                            // no view with alpha 0.
                            View rootView = adView.getRootView();
                            if (rootView != null && !seen.containsKey(rootView)) {
                                seen.put(rootView, rootView);
                                float rootZ = rootView.getZ();
                                int index;
                                // The scan moves back past roots with strictly greater Z, so roots
                                // with equal Z keep their discovery order. Example: roots at Z 0
                                // and 2 plus a new root at 1 give index 1, and the order becomes
                                // 0, 1, 2.
                                for (index = rootViews.size(); index > 0 && ((View) rootViews.get(index - 1)).getZ() > rootZ; index--) {
                                }
                                rootViews.add(index, rootView);
                            }
                        }
                    }
                }

                int count = rootViews.size();
                for (int i = 0; i < count; ++i) {
                    walker.visit((View) rootViews.get(i), (TypedHolder) this.target, json, forwardFlag);
                }
                break;
            }
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    if (sortByZ) {
                        // Children are bucketed by boxed Float Z and keep their group order within
                        // a bucket; the keys are sorted ascending below, so lower Z is visited
                        // first.
                        HashMap childrenByZ = new HashMap();

                        for (int i = 0; i < group.getChildCount(); ++i) {
                            View child = group.getChildAt(i);
                            ArrayList sameZ = (ArrayList) childrenByZ.get(child.getZ());
                            if (sameZ == null) {
                                sameZ = new ArrayList();
                                childrenByZ.put(child.getZ(), sameZ);
                            }

                            sameZ.add(child);
                        }

                        ArrayList zValues = new ArrayList(childrenByZ.keySet());
                        Collections.sort(zValues);
                        int zCount = zValues.size();
                        for (int i = 0; i < zCount; ++i) {
                            ArrayList sameZ = (ArrayList) childrenByZ.get((Float) zValues.get(i));
                            int sameCount = sameZ.size();
                            for (int j = 0; j < sameCount; ++j) {
                                walker.visit((View) sameZ.get(j), this, json, forwardFlag);
                            }
                        }
                    } else {
                        for (int i = 0; i < group.getChildCount(); ++i) {
                            walker.visit(group.getChildAt(i), this, json, forwardFlag);
                        }
                    }
                }
        }
    }

    /**
     * Makes the five lists a to e read-only, and a null list becomes the shared empty list. It
     * then returns the g5 and sets target to null, so this runs once per holder. A later
     * buildProto, or a mergeFrom with lists to add, throws NullPointerException.
     */
    public g5 buildProto() {
        if (((g5) this.target).a == null) {
            ((g5) this.target).a = (List) Collections.EMPTY_LIST;
        } else {
            ((g5) this.target).a = (List) Collections.unmodifiableList(((g5) this.target).a);
        }

        if (((g5) this.target).b == null) {
            ((g5) this.target).b = (List) Collections.EMPTY_LIST;
        } else {
            ((g5) this.target).b = (List) Collections.unmodifiableList(((g5) this.target).b);
        }

        if (((g5) this.target).c == null) {
            ((g5) this.target).c = (List) Collections.EMPTY_LIST;
        } else {
            ((g5) this.target).c = (List) Collections.unmodifiableList(((g5) this.target).c);
        }

        if (((g5) this.target).d == null) {
            ((g5) this.target).d = (List) Collections.EMPTY_LIST;
        } else {
            ((g5) this.target).d = (List) Collections.unmodifiableList(((g5) this.target).d);
        }

        if (((g5) this.target).e == null) {
            ((g5) this.target).e = (List) Collections.EMPTY_LIST;
        } else {
            ((g5) this.target).e = (List) Collections.unmodifiableList(((g5) this.target).e);
        }

        g5 result = (g5) this.target;
        this.target = null;
        return result;
    }

    /**
     * A null target makes this a no-op; otherwise the keyboard is hidden for the window the view
     * belongs to.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            Context mContext = view.getContext();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Appends each non-empty list of other to the matching list of target, creating an ArrayList
     * when target's list is null. All of other's lists must be non-null. Call it before
     * buildProto, which freezes the lists and clears target.
     */
    public void mergeFrom(g5 other) {
        if (!other.a.isEmpty()) {
            if (((g5) this.target).a == null) {
                ((g5) this.target).a = new ArrayList();
            }
            ((g5) this.target).a.addAll(other.a);
        }
        if (!other.b.isEmpty()) {
            if (((g5) this.target).b == null) {
                ((g5) this.target).b = new ArrayList();
            }
            ((g5) this.target).b.addAll(other.b);
        }
        if (!other.c.isEmpty()) {
            if (((g5) this.target).c == null) {
                ((g5) this.target).c = new ArrayList();
            }
            ((g5) this.target).c.addAll(other.c);
        }
        if (!other.d.isEmpty()) {
            if (((g5) this.target).d == null) {
                ((g5) this.target).d = new ArrayList();
            }
            ((g5) this.target).d.addAll(other.d);
        }
        if (!other.e.isEmpty()) {
            if (((g5) this.target).e == null) {
                ((g5) this.target).e = new ArrayList();
            }
            ((g5) this.target).e.addAll(other.e);
        }
    }

    public void onLoadFailed(RequestContext openRtbAdRequestParams, LoadError loadAdError) {
        int errorCode = loadAdError.code;
        ProcessHandle adProcessHolder = (ProcessHandle) this.target;
        // Error code 6 completes the process holder instead of reporting a failure. Any other code
        // is converted by Analytics.toAdError and passed to the callback's processLoadFail.
        if (errorCode == 6) {
            ((AdProcessHolder) adProcessHolder).complete();
        } else {
            AdError2 error = Analytics.toAdError(loadAdError);
            ((AdProcessCallback) ((AdProcessHolder) adProcessHolder).callback).processLoadFail(error);
        }
    }

    /**
     * Reuses the single AdViewController in target, created for type 22, and overwrites its
     * request state on each call. secondary gets the parameters, tertiary and the spec's cached
     * value are cleared, and the spec in primary takes the loaders, timeout and parameter class.
     * The same controller is returned, so earlier callers see the new values.
     */
    public AdViewController prepareRequest(NetworkRequestParams adRequestParameters, List adNetworkLoaders, int timeout) {
        AdViewController controller = (AdViewController) this.target;
        controller.secondary = adRequestParameters;
        controller.tertiary = null;
        RequestSpec spec = (RequestSpec) controller.primary;
        spec.loaders = adNetworkLoaders;
        spec.timeout = timeout;
        spec.paramsType = adRequestParameters.getClass();
        spec.cached = null;
        return controller;
    }

    @Override
    public void onSuccess(Object obj) {
        AppSetIdInfo info = (AppSetIdInfo) obj;
        // Only an ID with scope 2, AppSetIdInfo.SCOPE_DEVELOPER, is stored; other scopes leave the
        // stored ID unchanged.
        if (info.getScope() == 2) {
            ((AppSetIdStore) target).appSetId = info.getId();
        }
    }

    @Override
    public int size() {
        return ((byte[]) this.target).length;
    }
}
