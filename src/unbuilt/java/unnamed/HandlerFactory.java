/*
 * Factory whose mode decides which of two flags the created HandlerSettings gets: mode 0 sets
 * primary, and any other mode sets secondary. toString returns one of two decrypted labels, also
 * chosen by mode. The scope and permission manager arguments are not used.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class HandlerFactory extends BaseHandlerFactory {
    public final int mode;
    public HandlerFactory(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final HandlerSettings createHandler(ExecutionScope scope, PermissionManager permissionManager) {
        switch (mode) {
            case 0: {
                // Each call builds a fresh settings object, so no two callers share one.
                HandlerSettings handler = new HandlerSettings(null);
                handler.primary = true;
                return handler;
            }
            default: {
                HandlerSettings handler = new HandlerSettings(null);
                handler.secondary = true;
                return handler;
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }
}
