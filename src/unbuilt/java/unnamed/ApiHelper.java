/*
 * Static wrappers that forward straight to newer platform methods on AccessibilityNodeInfo,
 * Notification, ActivityOptions and Notification.Builder. Each wrapper makes one call, with no
 * version check or null check.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ApiHelper {
   public static int getCheckedState(AccessibilityNodeInfo nodeInfo) {
      // The checked state comes back as an int state code, not a boolean.
      return nodeInfo.getChecked();
   }

   public static int getExpandedState(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.getExpandedState();
   }

   public static CharSequence getSupplementalDescription(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.getSupplementalDescription();
   }

   public static boolean hasPromotableCharacteristics(Notification notification) {
      return notification.hasPromotableCharacteristics();
   }

   public static boolean isFieldRequired(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.isFieldRequired();
   }

   public static void setPassThroughOnTouchOutside(ActivityOptions options, boolean allowPassThrough) {
      options.setAllowPassThroughOnTouchOutside(allowPassThrough);
   }

   public static void clearShortCriticalText(Notification.Builder builder) {
      // Passing null clears any short critical text already set on the builder.
      builder.setShortCriticalText(null);
   }
}
