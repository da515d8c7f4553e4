/*
 * Builds a message about a stored Throwable when invoked: type 0 hands it to
 * AndroidInitializeAdQuality.a, and any other type puts an MraidActivity error prefix before its
 * string form.
 */
package unnamed;

import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;

public final class FailureMessageSupplier implements ValueProducer {
    public final int type;
    public final Throwable failure;

    public FailureMessageSupplier(Throwable failure, int type) {
        this.type = type;
        this.failure = failure;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: return AndroidInitializeAdQuality.a(this.failure);

            default: return "Exception during showing MraidActivity: " + this.failure;
        }
    }
}
