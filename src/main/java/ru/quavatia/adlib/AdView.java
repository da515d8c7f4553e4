/*
 * Shows ad pages in a single JavaScript-enabled WebView that fills this layout. At construction it
 * attaches chrome, page and touch handlers, each built with this view, and reads telephony details
 * and the last network location into fields. callJs runs a no-argument function on the page by
 * loading a javascript: URL. The first onLayout wakes one thread waiting on the webView monitor.
 * onDetachedFromWindow destroys the WebView unless retainWebView is set.
 */
package ru.quavatia.adlib;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Date;

public class AdView extends RelativeLayout {

	/**
	 * Bounds from the latest onLayout call, relative to the parent; all stay 0 until the first
	 * layout pass.
	 */
	private int layoutLeft;
	private int layoutTop;
	private int layoutRight;
	private int layoutBottom;
	/**
	 * Set by the first onLayout and never cleared, so the webView monitor is notified only once
	 * per view.
	 */
	public boolean layoutDone;

	private int networkType;
	private String networkOperatorName;
	private String networkOperator;
	private String deviceId;
	private String networkCountryIso;
	public boolean networkRoaming;
	private String simOperator;

	private Location lastLocation;
	/**
	 * -1.0 means no value was read; these are overwritten only when a last-known network location
	 * exists.
	 */
	private double longitude, latitude, accuracy;
	@SuppressWarnings("unused")
	private int retryCount;
	@SuppressWarnings("unused")
	private int reservedCount;
	private Date createdAt;

	public boolean loaded;
	public boolean visible;
	private String packageName;

	/**
	 * Package-private so helpers in this package can reach it; also used as the monitor that
	 * onLayout notifies.
	 */
	WebView webView;
	AdCallback callback;
	Runnable pendingTask;
	protected Context context;

	public boolean debugEnabled;
	public boolean retainWebView;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TelephonyManager tm = null;

		this.networkType = 0;
		this.layoutLeft = 0;
		this.layoutTop = 0;
		this.layoutRight = 0;
		this.layoutBottom = 0;
		this.retryCount = 0;
		this.reservedCount = 0;
		// Defaults of -1.0 and empty strings stay in place whenever a telephony or location read
		// below fails or is skipped.
		this.latitude = -1.0;
		this.longitude = -1.0;
		this.accuracy = -1.0;
		this.networkOperatorName = "";
		this.networkOperator = "";
		this.deviceId = "";
		this.networkCountryIso = "";
		this.simOperator = "";
		this.packageName = "";
		this.callback = null;
		this.debugEnabled = false;
		this.retainWebView = false;
		this.loaded = false;
		this.visible = false;
		this.networkRoaming = false;
		this.layoutDone = false;
		this.context = context;
		this.createdAt = new Date();

		this.setBackgroundColor(Color.TRANSPARENT);

		webView = new WebView(this.context);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new AdChromeClient(this));
		webView.setWebViewClient(new AdWebViewClient(this));
		// Passing true also clears disk files, so the view starts without cached page content.
		webView.clearCache(true);
		webView.setOnTouchListener(new AdTouchListener(this));
		// The page is shown in the WebView, which fills this view.
		this.addView(webView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		packageName = this.context.getPackageName();

		// If the lookup fails, tm stays null and every telephony and location read is skipped,
		// leaving the defaults.
		try {
			tm = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
		} catch (ClassCastException exception) {

		}

		// The location lookup is nested here, so without a telephony service no coordinates are
		// read either.
		if (tm != null) {
			try {
				// Without location permission a SecurityException is logged; an unknown provider
				// throws IllegalArgumentException, which is ignored; either way lastLocation stays
				// null.
				this.lastLocation = ((LocationManager) this.context
						.getSystemService(Context.LOCATION_SERVICE))
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			} catch (SecurityException exception) {
				Log.e("BEGUN_AD",
						"Security exception! Please verify, that you check ACCESS_COARSE_LOCATION permission");
			} catch (IllegalArgumentException exception) {

			}

			if (this.lastLocation != null) {
				try {
					this.longitude = this.lastLocation.getLongitude();
					this.latitude = this.lastLocation.getLatitude();
					this.accuracy = this.lastLocation.getAccuracy();
				} catch (Exception exception) {
				}
			}

			try {
				// A null device id becomes an empty string; on an exception the field keeps its
				// default.
				this.deviceId = (tm.getDeviceId() != null) ? tm.getDeviceId()
						: "";
			} catch (Exception exception) {
			}

			try {
				// Each read has its own try, so one failing call leaves only its own field at the
				// default and the rest still run.
				this.networkOperatorName = tm.getNetworkOperatorName();
			} catch (Exception exception) {
			}

			try {
				this.networkOperator = tm.getNetworkOperator();
			} catch (Exception exception) {
			}

			try {
				this.networkCountryIso = tm.getNetworkCountryIso();
			} catch (Exception exception) {
			}

			try {
				this.networkType = tm.getNetworkType();
			} catch (Exception exception) {
			}

			try {
				this.simOperator = tm.getSimOperator();
			} catch (Exception exception) {
			}

			try {
				this.networkRoaming = tm.isNetworkRoaming();
			} catch (Exception exception) {
			}
		}

	}

	public final void callJs(final String str) {
		if (this.debugEnabled)
			Log.d("BEGUN_AD", "_call_js_: " + str);

		// An empty name makes no call; a null str throws here because this check is outside the
		// try. For example, "onAdClosed" loads javascript:BegunM.onAdClosed().
		if (str.length() > 0) {
			try {
				webView.loadUrl(new StringBuilder().append("javascript:BegunM")
						.append(".").append(str).append("()").toString());
			} catch (Exception exception) {
				if (this.debugEnabled) {
					Log.d("BEGUN_AD",
							(new StringBuilder())
									.append("api error: ")
									.append(exception.getMessage()).toString());
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		this.layoutLeft = left;
		this.layoutTop = top;
		this.layoutRight = right;
		this.layoutBottom = bottom;
		if (!this.layoutDone) {
			this.layoutDone = true;
			// notify needs the webView monitor held and wakes at most one thread waiting on it.
			synchronized (webView) {
				webView.notify();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A destroyed WebView cannot load again, so retainWebView must be true before detaching if
		// the view is to be shown elsewhere.
		if (!this.retainWebView) {
			webView.destroy();
		}
	}

}
