/*
 * A readable source that is opened with a DataSpec, reports its URI, takes transfer listeners and
 * must be closed. Sources without response headers return an empty map.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
   void addTransferListener(TransferListener listener);

   void close() throws FileSourceException, RawResourceException, HttpSourceException, ContentSourceException, AssetSourceException;

   /**
    * Implementations without headers inherit this shared empty map.
    */
   default Map getResponseHeaders() {
      return Collections.EMPTY_MAP;
   }

   Uri getUri();

   long open(DataSpec dataSpec) throws UnsupportedEncodingException, InvalidResponseException, SourceOpenException;
}
