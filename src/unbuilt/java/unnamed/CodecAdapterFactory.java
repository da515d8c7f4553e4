/*
 * Factory that picks between a synchronous and an asynchronous MediaCodec adapter by SDK level and
 * a device feature, and also supplies a deep-link service built from its context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.fenritro.games.kr.client.R$drawable;

import java.io.IOException;

public final class CodecAdapterFactory implements CodecFactory, IconSource, zzg {
    /**
     * DEFAULT and LEGACY carry no context, so below API 31 they always take the synchronous path.
     */
    public static final CodecAdapterFactory DEFAULT = new CodecAdapterFactory();
    public static final CodecAdapterFactory LEGACY = new CodecAdapterFactory();
    /**
     * Null when the no-argument constructor is used.
     */
    public Context context;

    public CodecAdapterFactory(Context context2) {
        this.context = context2;
    }

    public CodecAdapterFactory() {
    }

    @Override // unnamed.CodecFactory
    public CodecAdapter createCodec(AdRequestFactory configuration) throws IOException {
        int sdkInt = ConfigUtil.SDK_INT;
        // Below API 23 the synchronous factory is used. Examples: API 22 gives synchronous; API 29
        // with a null context gives synchronous; API 29 on a device with the TV feature gives
        // asynchronous; API 31 or later gives asynchronous.
        if (sdkInt >= 23) {
            // Below API 31 the asynchronous adapter is only used on Amazon TV devices from API 28.
            if (sdkInt < 31) {
                Context context2 = this.context;
                if (context2 == null || sdkInt < 28 || !context2.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                    return new SynchronousCodecFactory(16).createCodec(configuration);
                }
            }
            // The track type comes from the configuration's format and feeds both the log line and
            // both ThreadSupplier instances.
            int i = MimeTypeUtil.getTrackType(((io.bidmachine.media3.common.b) configuration.format).n);
            LogUtil.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(ConfigUtil.getTrackTypeString(i)));
            return new AdTypes(false, new ThreadSupplier(i, 0), new ThreadSupplier(i, 1)).createCodec(configuration);
        }
        return new SynchronousCodecFactory(16).createCodec(configuration);
    }


    @Override // com.google.android.gms.internal.playcore_hsdp.zzg
    public Object zza() {
        // Passes the stored context, which is null for the shared instances.
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
    }
}
