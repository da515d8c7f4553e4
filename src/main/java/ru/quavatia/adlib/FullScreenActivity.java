/*
 * Shows an AdView full screen. onCreate publishes this instance through the static pendingActivity
 * slot and waits on lock until another thread sets its adHolder. It then moves that holder's
 * adView out of its current parent into this window, in the holder's orientation. Back finishes
 * the activity, and each pause sends onAdClosed to the page.
 */
package ru.quavatia.adlib;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class FullScreenActivity extends Activity {

	/**
	 * Guarded by lock; holds the new activity only from its publication until onCreate copies the
	 * holder back.
	 */
	protected static FullScreenActivity pendingActivity = null;
	protected static Object lock = new Object();
	protected AdHolder adHolder = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (adHolder == null) {
			// Publish this instance and wait until another thread assigns its ad holder
			synchronized (lock) {
				pendingActivity = this;
				lock.notify();
				if (pendingActivity.adHolder == null) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				this.adHolder = pendingActivity.adHolder;
				pendingActivity = null;
			}
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setRequestedOrientation(adHolder.orientation);

	    // A view can have only one parent, so it is removed first; addContentView would throw
	    // IllegalStateException otherwise.
	    ViewGroup parent = (ViewGroup) adHolder.adView.getParent();
	    if(parent != null)
	    	parent.removeView(adHolder.adView);

		this.addContentView(adHolder.adView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		
	    FullScreenActivity.this.getWindow().setWindowAnimations(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause, not only when finishing, so leaving the screen in any way signals
		// the page.
		adHolder.adView.callJs("onAdClosed");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
