/*
 * Wraps an AdMob interstitial for showing full-screen ads. onCreate stores the activity and starts
 * the first load. showFullscreenAD displays the current ad and at once builds and loads a new one.
 * When an ad closes, the dismiss listener is called once and then cleared. onCreate must run
 * before any other method, since they all use the activity or ad object it sets up.
 */
package com.fenritro.utils.monetization;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenritro.games.kr.client.R;

public class AdmobKr extends BaseUserMonetizationEntity implements IFullScreenAD
{
	private Activity activity;
	private InterstitialAd         interstitialAd;
	private ADOnDismissListener adOnDismissListener;

	@Override
	public void onCreate(Activity activity)
	{
		this.activity = activity;
		loadAD();
	}

	public void loadAD()
	{
		// Each call replaces the field with a new instance, so isFullscreenADReady reports on the
		// latest load only.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ad_admob_unit_id_fullscreen));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				if (adOnDismissListener != null)
				{
					adOnDismissListener.onDissmiss();
				}

				// Cleared after each close, so callers must set the listener again before every
				// show.
				adOnDismissListener = null;
			}
		});
	}

	@Override
	public boolean isFullscreenADReady()
	{
		return interstitialAd.isLoaded();
	}

	@Override
	public void setOnDissmissFullscreenADListener(ADOnDismissListener listener)
	{
		adOnDismissListener = listener;
	}

	@Override
	public boolean showFullscreenAD(Activity activity)
	{
		interstitialAd.show();
		// Start loading the next ad right away
		loadAD();
		// Returns true whatever the load state, so callers should check isFullscreenADReady first.
		return true;
	}
}
