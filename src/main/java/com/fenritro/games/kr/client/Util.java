package com.fenritro.games.kr.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Util {

    private Util() {
    }

    /** Opens the page in the browser (or the app that handles the address). */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
