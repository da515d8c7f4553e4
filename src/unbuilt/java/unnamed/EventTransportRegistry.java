/*
 * Process-wide registry for sending events, holding a backend retriever, an event store, an
 * encoder and a scheduler. initialize must run before getInstance. It builds the single
 * ManagedResource once through RuntimeBuilder, and getInstance then returns the registry it holds.
 * createFactory turns a destination into an AdViewController bound to this registry, its encodings
 * and a backend context. Building the registry also queues an IndexedTask on the work scheduler's
 * executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class EventTransportRegistry {
    public static volatile ManagedResource instance;
    public final Provider backendRetriever;
    public final EventEncoder encoder;
    public final Provider eventStore;
    public final EventScheduler scheduler;

    public EventTransportRegistry(Provider backendRetriever, Provider eventStore, EventEncoder encoder, EventScheduler scheduler, WorkScheduler workScheduler) {
        this.backendRetriever = backendRetriever;
        this.eventStore = eventStore;
        this.encoder = encoder;
        this.scheduler = scheduler;
        ((Executor) workScheduler.executor).execute(new IndexedTask(workScheduler, 14));
    }

    public static EventTransportRegistry getInstance() {
        ManagedResource managedResource = instance;
        if (managedResource != null) {
            return (EventTransportRegistry) managedResource.buffer.get();
        }
        // Without initialize, Errors.fail reports the problem; the null after it is returned only
        // if that call does not throw.
        Errors.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // The check without the lock skips locking after the first call, and the second check
        // under the class lock stops two threads from each building an instance.
        if (instance == null) {
            synchronized (EventTransportRegistry.class) {
                if (instance == null) {
                    RuntimeBuilder runtimeBuilder = new RuntimeBuilder();
                    // A null context throws NullPointerException here, before the builder is
                    // touched.
                    context.getClass();
                    runtimeBuilder.context = context;
                    instance = runtimeBuilder.build();
                }
            }
        }
    }

    public final AdViewController createFactory(Destination destination) {
        Set unmodifiableSet;
        if (destination instanceof Destination) {
            unmodifiableSet = Collections.unmodifiableSet(Destination.ENCODINGS);
        } else {
            unmodifiableSet = Collections.singleton(new Encoding("proto"));
        }
        FlexibleHolder builder = BackendContext.builder();
        destination.getClass();
        builder.first = "cct";
        String primary = destination.primaryValue;
        String secondary = destination.secondaryValue;
        // Util.concat builds the extras from "1$", the primary value, a backslash and the
        // secondary value, with an empty string used when the secondary value is null. The result
        // is encoded as UTF-8.
        builder.second = Util.concat("1$", primary, "\\", secondary == null ? "" : secondary).getBytes(Charset.forName("UTF-8"));
        return new AdViewController(unmodifiableSet, builder.buildBackendContext(), this);
    }
}
