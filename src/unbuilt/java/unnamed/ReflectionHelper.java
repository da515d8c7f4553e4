/*
 * Creates an object by reflection. A class name and a method name come from StringFog.decrypt,
 * ReflectionUtil.findMethod locates the method using the context as its argument, and the method
 * is invoked with that context.
 */
package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ReflectionHelper {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        StringFog.decrypt("", "");
    }

    @SuppressWarnings("ConstantConditions")
    public static Object createFromContext(Context context) {
        Object result;
        try {
            String className = StringFog.decrypt("",
                    "");
            Class targetClass = null;
            try {
                targetClass = Class.forName(className);
            } catch (Throwable e) {
                return null;
            }
            Method method = ReflectionUtil.findMethod(targetClass, StringFog.decrypt("", ""),
                    Arrays.asList(new Object[]{context}));
            // The receiver is null, so the located method must be static.
            result = method.invoke(null, context);
        } catch (IllegalAccessException e) {
            result = null;
        } catch (InvocationTargetException e) {
            result = null;
        }
        return result;
    }
}
