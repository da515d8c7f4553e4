package com.fenritro.games.kr.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.InterstitialAdGroup;
import unnamed.TaskRunnable2;

/**
 * Base of the game's activities that carry ads: hands its lifecycle on to the interstitial group,
 * and once it is created and the main thread is free, lets the group set up its ads for it
 * (TaskRunnable2 case 26 skips an activity that is finishing by then).
 */
public abstract class MonetizationActivity extends TrackedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdGroup.INSTANCE.onActivityCreated(this);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(this, 26));
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialAdGroup.INSTANCE.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InterstitialAdGroup.INSTANCE.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InterstitialAdGroup.INSTANCE.onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterstitialAdGroup.INSTANCE.onActivityDestroyed(this);
    }
}
