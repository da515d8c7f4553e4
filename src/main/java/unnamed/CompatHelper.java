/*
 * Static pass-through wrappers around newer Android framework calls: list-view child selection,
 * accessibility node queries, per-app locales, back-invocation callbacks, package info and typed
 * Bundle reads. Locale and back-dispatcher parameters are typed as Object and cast inside each
 * method, so passing any other type fails with ClassCastException. No state is kept between calls.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelper {
    public static void setChildSelectionEnabled(AbsListView absListView, boolean enabled) {
        absListView.setSelectedChildViewEnabled(enabled);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isChildSelectionEnabled(AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Casts to LocaleManager and returns its per-app locale list; readApplicationLocales below
     * does exactly the same.
     */
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList localeList) {
        ((LocaleManager) localeManager).setApplicationLocales(localeList);
    }

    /**
     * Registers at priority 1000000, the platform's overlay priority, so this callback runs ahead
     * of default-priority (0) callbacks on the same dispatcher.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    /**
     * The handler must be the same instance that was registered, or nothing is removed.
     */
    public static void unregisterBackCallback(Object dispatcher, OnBackInvokedCallback handler) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(handler);
    }

    public static OnBackInvokedDispatcher findBackDispatcher(View toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // A zero flag set asks for no optional sections; throws NameNotFoundException if the
        // context's package is not installed.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static LocaleList readApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /**
     * Typed lookup that returns null when the key is missing.
     */
    public static Object getParcelable(Bundle bundle, Class type, String key) {
        return bundle.getParcelable(key, type);
    }
}
