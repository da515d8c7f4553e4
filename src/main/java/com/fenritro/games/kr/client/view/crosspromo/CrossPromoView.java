package com.fenritro.games.kr.client.view.crosspromo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenritro.games.kr.client.KrApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrossPromoError;
import unnamed.JsonCallback;
import unnamed.ListenerAdapter;
import unnamed.LoadListener;
import unnamed.MediaTrackHelper;

/**
 * Shows one of the publisher's other games. When it first comes on screen it loads the promo list
 * ({"promos":[{"id","url","visible"}]}) from the address in the setting kr.crosspromo.url; the
 * list goes to MediaTrackHelper.onJsonReceived, which shows a promo that has a view, a failed load
 * to ListenerAdapter.onCrossPromoLoadError. Either hides the view when there is nothing to show.
 */
public class CrossPromoView extends FrameLayout {
    /** The setting (system property) holding the address of the promo list. */
    public static final String URL_PROPERTY = "kr.crosspromo.url";
    public static final int TIMEOUT_MILLIS = 10000;
    /** The visibility the view takes when it has no promo to show. */
    public static final int defaultVisibility = View.GONE;

    public boolean loadStarted;

    public CrossPromoView(Context context) {
        super(context);
    }

    public CrossPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.loadStarted) {
            this.loadStarted = true;
            load();
        }
    }

    /** Loads the promo list off the main thread and hands the result on on the main thread. */
    public void load() {
        final String url = System.getProperty(URL_PROPERTY);
        final JsonCallback jsonCallback = new MediaTrackHelper(this, 0);
        final LoadListener loadListener = new ListenerAdapter(this, 0);
        KrApplication.getInstance().execute(() -> {
            try {
                if (url == null) {
                    throw new IOException("no promo address set (" + URL_PROPERTY + ")");
                }
                final JSONObject json = new JSONObject(read(url));
                post(() -> jsonCallback.onJsonReceived(json));
            } catch (IOException | JSONException e) {
                final CrossPromoError error = new CrossPromoError("cannot load " + url, e);
                post(() -> loadListener.onCrossPromoLoadError(error));
            }
        });
    }

    private static String read(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public void hidePromo() {
        removeAllViews();
        setVisibility(defaultVisibility);
    }
}
