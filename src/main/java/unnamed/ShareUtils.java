package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the system chooser for sharing a text with a picture. The picture is written to the
 * share folder of ShareFileProvider, which serves it to the app the user picks.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** The chooser intent, or null when the picture cannot be written. */
    public static Intent createShareIntent(Context context, String text, String chooserTitle, Bitmap bitmap, Bitmap.CompressFormat format) {
        boolean png = format == Bitmap.CompressFormat.PNG;
        File file = new File(ShareFileProvider.getShareDirectory(context), png ? "share.png" : "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.e("ShareUtils", "Cannot write the picture to share", e);
            return null;
        }
        Uri uri = ShareFileProvider.getUri(context, file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(png ? "image/png" : "image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, chooserTitle);
    }
}
