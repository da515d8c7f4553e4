/*
 * Static pass-throughs to newer Android framework methods for accessibility nodes, velocity
 * tracking, fling velocity limits, text line height and activity options. Each method forwards its
 * arguments unchanged to the framework and returns the framework's result.
 */
package unnamed;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class PlatformApi {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * The bounds are written into the caller's Rect instead of being returned.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect outBounds) {
        accessibilityNodeInfo.getBoundsInWindow(outBounds);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * The device, axis and source values go straight to ViewConfiguration, which gives limits per
     * input device and source.
     */
    public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfiguration, int device, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(device, axis, source);
    }

    public static int getScaledMinFlingVelocity(ViewConfiguration viewConfiguration, int device, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(device, axis, source);
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * unit is a TypedValue dimension unit that says how lineHeight is read.
     */
    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }

    /**
     * Always passes false, so identity sharing is turned off for the activity launched with these
     * options.
     */
    public static void disableShareIdentity(ActivityOptions activityOptions) {
        activityOptions.setShareIdentityEnabled(false);
    }
}
