/*
 * Static helpers over the platform's process exit history: they fetch up to 20 recent exit records
 * for the calling app and read a record's reason and importance fields.
 */
package com.tornerel.tax.ads;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public abstract class AppExitInfoUtil {

    public static List<ApplicationExitInfo> getExitReasons(ActivityManager amManager) {
        return amManager.getHistoricalProcessExitReasons(null, 0, 20);
    }

    public static void readExitReason(ApplicationExitInfo exitInfo) {
        exitInfo.getReason();
    }

    public static void readExitImportance(ApplicationExitInfo exitInfo) {
        exitInfo.getImportance();
    }

}
