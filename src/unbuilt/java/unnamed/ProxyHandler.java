/*
 * Dynamic-proxy handler that notifies a listener and then forwards calls to a wrapped object. One
 * method name, matched against a decoded tag, returns the wrapped object instead of being
 * forwarded. Every other call first goes to listener.onInvoke, whose failures are logged and
 * swallowed, and then runs on the target. With no target, only methods declared by Object run, on
 * this handler, and every other call returns null.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ProxyHandler implements InvocationHandler {

    public static final String tag = StringFog.decrypt("", "");
    public final Object target;
    public final InvocationDelegate listener;

    public ProxyHandler(Object delegate, InvocationDelegate listener) {
        target = delegate;
        this.listener = listener;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        final String name = method.getName();
        // The hash comparison is a quick filter, and equals makes the match exact.
        if (name.hashCode() == 1622498214 && name.equals(tag)) {
            try {
                String name_inner = method.getName();
                if (name_inner.hashCode() == 1622498214 && name_inner.equals(tag)) {
                    return target;
                }
            } catch (Throwable e) {
                ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + method.getName(), e, true);
                return null;
            }
            return null;
        }
        try {
            listener.onInvoke(proxy, method, args);
        } catch (Throwable e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + (target != null ? target.toString() : StringFog.decrypt("", "")) + StringFog.decrypt("", "") + method.getName(), e, true);
        }
        if (target != null) {
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException and
            // propagate to the proxy's caller.
            return method.invoke(target, args);
        } else if (Object.class.equals(method.getDeclaringClass())) {
            Object[] translatedArgs = args;
            if (args != null) {
                try {
                    List<Object> argumentList = new ArrayList<>();
                    // Proxy arguments are replaced by their handlers, so proxy.equals(proxy)
                    // becomes handler.equals(handler) and is true. A null argument throws here,
                    // which is logged, and the original arguments are used instead.
                    for (Object o : args) {
                        Class<?> aClass = o.getClass();
                        if (Proxy.isProxyClass(aClass)) {
                            argumentList.add(Proxy.getInvocationHandler(o));
                        } else {
                            argumentList.add(o);
                        }
                    }
                    translatedArgs = argumentList.toArray();
                } catch (Throwable e) {
                    ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, true);
                }
            }
            // Object methods run on the handler, so hashCode and toString describe the handler
            // rather than any target.
            return method.invoke(this, translatedArgs);
        }
        return null;
    }
}
