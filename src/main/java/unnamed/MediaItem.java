/*
 * Immutable holder of a media Uri, its size in bytes and an int of flags, all set at construction.
 */
package unnamed;

import android.net.Uri;

public final class MediaItem {

    public final Uri uri;
    public final long sizeBytes;
    public final int flags;

    public MediaItem(Uri uri, long sizeBytes, int flags) {
        this.uri = uri;
        this.sizeBytes = sizeBytes;
        this.flags = flags;
    }
}
