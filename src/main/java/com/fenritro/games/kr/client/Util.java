package com.fenritro.games.kr.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Util {

    private Util() {
    }

    /** Opens the page in the browser (or the app that handles the address). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when the context is not an activity (the application).
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
