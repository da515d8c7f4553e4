/*
 * Produces one value per call, chosen by the type code fixed at construction: a random token, a
 * fresh default item, or a reflectively built video frame processor factory.
 */
package unnamed;

import android.util.Base64;

public final class ValueSupplier implements ObjectProvider {
    public final int type;
    
    public ValueSupplier(final int n) {
        type = n;
    }
    
    @Override
    public final Object get() {
        // Codes other than 0, 1 and 2 throw IllegalStateException.
        switch (type) {
            default: {
                throw new IllegalStateException();
            }
            case 2: {
                VideoFrameProcessorFactory factory = null;
                try {
                    // Looks up the builder class by name, then calls its no-argument constructor
                    // and build; any failure, such as a missing class, goes to
                    // ErrorHandling.rethrow.
                    final Class<?> builderClass = Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    final Object builder = builderClass.getConstructor(null).newInstance(null);
                    final Object built = builderClass.getMethod("build", null).invoke(builder, null);
                    built.getClass();
                    factory = (VideoFrameProcessorFactory)built;
                }
                catch (Exception ex) {
                    ErrorHandling.rethrow(ex);
                }
                return factory;
            }
            case 1: {
                return new DefaultItem();
            }
            case 0: {
                // Twelve random bytes encode to exactly 16 Base64 characters with no padding, and
                // flag 10 is URL_SAFE plus NO_WRAP.
                final byte[] array = new byte[12];
                RandomSource.RANDOM.nextBytes(array);
                return Base64.encodeToString(array, 10);
            }
        }
    }
}
