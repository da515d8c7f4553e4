/*
 * Flow collector that ignores each emitted value and returns Unit at once, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyEmitter implements FlowCollector {
    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    public Object emit(Object value, Continuation context) {
        return Unit.INSTANCE;
    }
}
