package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the pictures ShareUtils writes (cache folder "share") read-only to the app a share goes
 * to; a file:// address may not leave the app. Registered in the manifest, not exported: access
 * comes with the share intent's read grant.
 */
public final class ShareFileProvider extends ContentProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".share";
    }

    /**
     * mkdirs runs on every call, so the folder exists before ShareUtils writes into it or a reader
     * opens from it; its result is ignored because an existing folder is fine.
     */
    public static File getShareDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "share");
        directory.mkdirs();
        return directory;
    }

    /**
     * The file name is the URI's single path segment, and getFile reads it back as the last
     * segment, e.g. share.png resolves to <cache>/share/share.png.
     */
    public static Uri getUri(Context context, String fileName) {
        return new Uri.Builder().scheme("content").authority(getAuthority(context)).appendPath(fileName).build();
    }

    private File getFile(Uri uri) {
        return new File(getShareDirectory(getContext()), uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opened read-only, whatever mode the caller asks for; a missing file ends in
        // FileNotFoundException.
        return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Any name not ending in .png is reported as JPEG, which covers the two names ShareUtils
        // writes, share.png and share.jpg.
        return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFile(uri);
        // The two OpenableColumns a receiving app reads for a shared file; projection, selection
        // and sort order are ignored and one row is always returned, with length 0 for a missing
        // file.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
