/*
 * Builder contract: set the uri, extras and repeat mode, then build returns an untyped result.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface PlaybackBuilder {

    Object build();

    void setExtras(Bundle bundle);

    void setRepeatMode(int i);

    void setUri(Uri uri);
}
