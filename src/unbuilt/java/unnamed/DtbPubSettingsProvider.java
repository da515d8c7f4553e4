/*
 * Maps an argument list to the publisher settings of its first element, which must be a DTBAdSize.
 */
package unnamed;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbPubSettingsProvider implements ArgumentMapper {
    @Override
    public final Object map(ArrayList list, MapContext context) {
        return ((DTBAdSize) list.get(0)).getPubSettings();
    }
}
