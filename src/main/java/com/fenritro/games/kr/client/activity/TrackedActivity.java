package com.fenritro.games.kr.client.activity;

import android.app.Activity;

import com.fenritro.games.kr.client.KrApplication;

/**
 * Base of the game's screens: while resumed, the activity is the connection's current activity, on
 * which the connection shows its notices (the connection-failed alert).
 */
public class TrackedActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        KrApplication.getConnection().setActivity(this);
    }
}
