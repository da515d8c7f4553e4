package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenritro.games.kr.client.KrApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a picture given by its address in an image view. "local://<name>" is the app's drawable of
 * that name (avatars), "goods://<name>" the drawable named after a goods item (brushes); any other
 * address is fetched over HTTP off the main thread. The placeholder shows until the picture is
 * there; when there is none, the error drawable shows, or else the placeholder stays. A resource id
 * of 0 or less means none.
 */
public final class ImageLoader {
    public static final String LOCAL = "local://";
    public static final String GOODS = "goods://";

    private ImageLoader() {
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (placeholderRes > 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (url.startsWith(LOCAL) || url.startsWith(GOODS)) {
            show(imageView, getDrawable(context, url), errorRes);
        } else {
            KrApplication.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final Drawable drawable = getDrawable(context, url);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            show(imageView, drawable, errorRes);
                        }
                    });
                }
            });
        }
    }

    private static void show(ImageView imageView, Drawable drawable, int errorRes) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else if (errorRes > 0) {
            imageView.setImageResource(errorRes);
        }
    }

    /**
     * The picture at the address, or null when there is none. An HTTP address is fetched here, so
     * this blocks: call it off the main thread for those.
     */
    public static Drawable getDrawable(Context context, String url) {
        if (url.startsWith(LOCAL) || url.startsWith(GOODS)) {
            String name = url.substring(url.indexOf("://") + 3);
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            return id > 0 ? context.getResources().getDrawable(id, null) : null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        } catch (IOException | IllegalArgumentException e) {
            // MalformedURLException is an IOException; an empty address also lands here.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
