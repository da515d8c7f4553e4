/*
 * Adapts Android MeasurementManager callbacks to suspend-style calls. getMeasurementApiStatus,
 * registerSource and registerTrigger each wrap the caller's continuation in a cancellable
 * PendingContinuation. Each then gives the platform call an InlineExecutor and a
 * ContinuationReceiver built around that continuation, and returns its pending result. The manager
 * is looked up once at construction and shared by all calls.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementManagerWrapper extends MeasurementApi {
    public final MeasurementManager measurementManager;

    public MeasurementManagerWrapper(Context context) {
        super();
        // getSystemService returns null when the device offers no measurement service. In that
        // case the field stays null and the platform calls below throw a NullPointerException.
        Object systemManager = context.getSystemService(MeasurementManager.class);
        this.measurementManager = (MeasurementManager) systemManager;
    }

    public Object deleteRegistrations(DeletionRequestParams request, EmitContext continuation) {
        PendingContinuation cont = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        cont.initCancellability();

        new DeletionRequest.Builder();
        throw null;
    }

    public Object getMeasurementApiStatus(EmitContext continuation) {
        PendingContinuation pending = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        // Cancellability is set up before the platform call, so it is in place before the callback
        // can resume the continuation.
        pending.initCancellability();
        this.measurementManager.getMeasurementApiStatus(new InlineExecutor(2), new ContinuationReceiver(pending));
        // Returns either the suspension marker, so the caller suspends until the callback resumes
        // it, or a status value that was already delivered.
        return pending.getResult();
    }

    public Object registerSource(Uri uri, InputEvent event, EmitContext continuation) {
        PendingContinuation pending = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        pending.initCancellability();
        this.measurementManager.registerSource(uri, event, new InlineExecutor(2), new ContinuationReceiver(pending));
        Object result = pending.getResult();
        // The suspension marker is passed up unchanged. Any completed value is replaced by Unit,
        // so callers receive no registration result.
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public Object registerTrigger(Uri uri, EmitContext continuation) {
        PendingContinuation pending = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        pending.initCancellability();
        this.measurementManager.registerTrigger(uri, new InlineExecutor(2), new ContinuationReceiver(pending));
        // Uses the same Unit mapping as registerSource.
        Object result = pending.getResult();
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest request, EmitContext continuation) {
        PendingContinuation pending = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        pending.initCancellability();
        RequestFactory.webSourceBuilder();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest request, EmitContext continuation) {
        PendingContinuation pending = new PendingContinuation(1, CoroutineHelpers.intercepted(continuation));
        pending.initCancellability();
        RequestFactory.webTriggerBuilder();
        throw null;
    }
}
