/*
 * Implements ReplySender by forwarding each call to ErrorReporter, choosing an empty variant or a
 * value-carrying variant by whether the argument is null. Each callback is wrapped in an adapter
 * whose integer tag marks the path: SendCallbackAdapter 0 or 1, CallbackAdapter 2 or 3 for flags,
 * and 0 or 1 for values.
 */
package unnamed;

public final class ReplyHandler implements ReplySender {

    @Override // unnamed.ReplySender
    public final void sendNonNull(Object obj, SendCallback onSendCallback) {
        // A null object goes to sendEmpty, so send is only ever given a non-null object.
        if (obj == null) {
            ErrorReporter.handler.sendEmpty(new SendCallbackAdapter(onSendCallback, 0));
        } else {
            ErrorReporter.handler.send(obj, new SendCallbackAdapter(onSendCallback, 1));
        }
    }

    @Override // unnamed.ReplySender
    public final void sendBool(NullaryCallback callback, Object boolReason) {
        if (boolReason == null) {
            ErrorReporter.reportEmptyFlag(new CallbackAdapter(2, callback));
        } else {
            ErrorReporter.reportFlag(boolReason, new CallbackAdapter(3, callback));
        }
    }
    @Override
    public final void sendValue(NullaryCallback callback, Object valueReason) {
        if (valueReason == null) {
            ErrorReporter.reportEmptyValue(new CallbackAdapter(0, callback));
        } else {
            ErrorReporter.reportValue(valueReason, new CallbackAdapter(1, callback));
        }
    }
}
