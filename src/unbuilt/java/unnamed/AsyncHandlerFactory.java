/*
 * Creates, once at class initialization, a Handler on the main looper that sends asynchronous
 * messages and wraps it in a HandlerDispatcher. On API 28 and later, createHandler calls
 * Handler.createAsync through reflection. Earlier versions look up the constructor taking a
 * Looper, a Callback and an async flag, and fall back to a plain Handler if that constructor is
 * absent. If anything during initialization throws, dispatcher is left null and class loading
 * still succeeds.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class AsyncHandlerFactory {

    private static volatile Choreographer choreographer;

    public static final HandlerDispatcher dispatcher;

    static {
        Object result;
        try {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = createHandler(mainLooper);

            result = new HandlerDispatcher(handler, false);

        } catch (Throwable th) {
            result = new FailureResult(th);
        }

        dispatcher = result instanceof FailureResult ? null : (HandlerDispatcher) result;
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Method createAsync = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                return (Handler) createAsync.invoke(null, looper);
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                return new Handler(looper);
            }
            // The callback is null and async is TRUE, so messages from this handler skip
            // synchronization barriers.
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable th) {
            // Reflection errors such as IllegalAccessException leave here unwrapped, even though
            // the method declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
