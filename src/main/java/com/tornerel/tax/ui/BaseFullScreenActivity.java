/*
 * Full-screen base activity that routes back handling into one overridable method, handleBack.
 * handleBack does nothing here, so back is swallowed unless a subclass overrides it. Before
 * Android 13 back arrives through onBackPressed. On 13 and above, onStart registers a back
 * callback and onStop unregisters it, so the callback is active only while the activity is
 * started. The orientation and full-screen helpers run only when a caller invokes them.
 */
package com.tornerel.tax.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.window.OnBackInvokedCallback;

import androidx.annotation.Nullable;

import com.tornerel.tax.ads.AdRequestHelper;
import com.tornerel.tax.log.LogUtil;

import unnamed.CompatHelper;

public class BaseFullScreenActivity extends Activity {
    public int orientation;
    public OnBackInvokedCallback backCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdRequestHelper.onActivityCreated(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Android 13 and above: back is handled by a back callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback is created once and reused, so each onStart registers the same object
            // that onStop later removes.
            if (backCallback == null) {
                backCallback = new OnBackInvokedCallback() {
                    @Override
                    public void onBackInvoked() {
                        LogUtil.d("BaseFullScreenActivity", "OnBackInvokedDispatcher onBackInvoked");
                        handleBack();
                    }
                };
            }
            try {
                CompatHelper.registerBackCallback(getOnBackInvokedDispatcher(), backCallback);
            } catch (Exception e) {
                LogUtil.e("BaseFullScreenActivity", "register bk callback failed: " + e);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (backCallback != null) {
                try {
                    getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
                } catch (Exception e) {
                    LogUtil.e("BaseFullScreenActivity", "unregister bk callback failed: " + e);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void handleBack() {
        // do nothing
    }

    public void applyOrientationFromIntent() {
        Intent intent = getIntent();
        this.orientation = intent.getIntExtra("orientation", 0);
        // A missing extra reads as 0 and gives portrait; any other value, for example 1, gives
        // landscape that follows the sensor.
        if (this.orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Works on the activity passed in, not necessarily this one. The sticky immersive flags hide
     * the status and navigation bars again after a swipe reveals them. The action bar is hidden
     * only when one exists.
     */
    public void setFullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        ActionBar actionBar = activity.getActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
