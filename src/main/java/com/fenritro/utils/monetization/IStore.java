/*
 * Contract for opening a store from a Context, inheriting the activity lifecycle hooks.
 */
package com.fenritro.utils.monetization;

import android.content.Context;

import com.fenritro.games.kr.client.activity.IActivityLifeCircle;

public interface IStore extends IActivityLifeCircle {
    void showStore(Context context);
}
