package com.fenritro.games.kr.client.activity;

/**
 * Base of the activities that would sell in-app goods. The game calls no billing library: the
 * store spends in-game money through the game server, so this adds nothing to MonetizationActivity.
 */
public abstract class BillingActivity extends MonetizationActivity {
}
