/*
 * Static helpers for four separate jobs: naming why a view is not visible, calling a method on the
 * omidBridge JavaScript object inside a WebView, reading one primitive protobuf value by field
 * type, and collecting the methods of a class that pass a reflective filter. The helpers share no
 * state with one another. The bridge call posts its script to the view's handler when it is called
 * off that handler's thread, and otherwise loads it at once.
 */
package unnamed;

import android.app.UiModeManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class OmidHelper {
    public static UiModeManager uiModeManager;

    /**
     * Checks attachment, then visibility, then alpha, and returns the first reason found; null
     * means none applies, so an attached VISIBLE view with alpha 0.5 gives null.
     */
    public static String getNotVisibleReason(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        } else {
            int visibility = view.getVisibility();
            // 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE.
            if (visibility == 8) {
                return "viewGone";
            } else if (visibility == 4) {
                return "viewInvisible";
            } else if (visibility != 0) {
                return "viewNotVisible";
            } else {
                float alpha = view.getAlpha();
                // Only an alpha of exactly 0 gives a reason; any other value, including NaN,
                // yields null.
                int alphaComparison = (alpha > 0.0F ? 1 : (alpha == 0.0F ? 0 : -1));
                return alphaComparison == 0 ? "viewAlphaZero" : null;
            }
        }
    }

    /**
     * Builds a javascript: URL that calls omidBridge.method only when window.omidBridge is
     * defined, so pages without the bridge ignore it; a null view does nothing. Null arguments
     * become an empty string literal, strings starting with "{" are inserted as they are, other
     * strings are wrapped in double quotes, and other values use their toString, so method m with
     * ("a", 3) gives omidBridge.m("a",3)}.
     */
    public static void callOmidBridge(WebView view, String method, Object... args) {
        if (view != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            builder.append(method);
            builder.append("(");
            if (args.length > 0) {
                Object[] values = args;
                int count = args.length;

                String text;
                for (int index = 0; index < count; ++index) {
                    Object value = values[index];
                    if (value == null) {
                        text = "\"\"";
                        builder.append(text);
                    } else if (value instanceof String) {
                        text = value.toString();
                        // JSON objects are passed as they are, other strings are quoted
                        if (text.startsWith("{")) {
                            builder.append(text);
                        } else {
                            builder.append('"');
                            builder.append(text);
                            builder.append('"');
                        }
                    } else {
                        builder.append(value);
                    }

                    builder.append(",");
                }

                // Drops the comma left after the last argument; when there are no arguments this
                // step is skipped and the call reads m().
                builder.setLength(builder.length() - 1);
            }

            builder.append(")}");
            String script = builder.toString();
            Handler handler = view.getHandler();
            // Off the handler's thread the load is posted to that handler; on its thread, or when
            // the view has no handler, the URL is loaded at once.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new LoadUrlTask(view, script));
            } else {
                view.loadUrl(script);
            }
        }
    }

    /**
     * Reads one value from the protobuf input according to the field type's ordinal. Ordinals 9,
     * 10 and 13 are passed to FieldReadErrors instead, and null is returned if that call comes
     * back. For ordinal 8, stringReadMode 1 selects D(), 2 selects E(), and any other value
     * selects m(), the same call used for ordinal 11.
     */
    public static Object readPrimitiveField2(com.explorestack.protobuf.h input, FieldType fieldType, int stringReadMode) {
        switch (fieldType.ordinal()) {
            case 0:
                return input.n();
            case 1:
                return input.r();
            case 2:
                return input.u();
            case 3:
                return input.H();
            case 4:
                return input.t();
            case 5:
                return input.q();
            case 6:
                return input.p();
            case 7:
                return input.l();
            case 8:
                if (stringReadMode != 1) {
                    return stringReadMode != 2 ? input.m() : input.E();
                }

                return input.D();
            case 9:
                FieldReadErrors.unsupported("readPrimitiveField() cannot handle nested groups.");
                return null;
            case 10:
                FieldReadErrors.unsupported("readPrimitiveField() cannot handle embedded messages.");
                return null;
            case 11:
                return input.m();
            case 12:
                return input.G();
            case 13:
                FieldReadErrors.unsupported("readPrimitiveField() cannot handle enums.");
                return null;
            case 14:
                return input.z();
            case 15:
                return input.A();
            case 16:
                return input.B();
            case 17:
                return input.C();
            default:
                InternalErrors.unreachable("There is no way to get here, but the compiler thinks otherwise.");
                return null;
        }
    }

    /**
     * Collects the methods of type that pass every check in filter, after skipping the first
     * filter.index matches. With superclasses included it gathers declared and public methods of
     * type and of its superclasses, so the same Method can occur more than once in the list and in
     * the result; otherwise only type's own declared methods are searched.
     */
    public static ArrayList getMatchingMethods(Class<?> type, RequestState filter) {
        ArrayList result = new ArrayList();
        // Number of matching methods skipped before matches are collected
        int skipCount = filter.index;
        boolean includeSuperclasses = filter.includeSuperclasses;
        List methods;
        if (includeSuperclasses) {
            int maxDepth = filter.maxDepth;
            Method[] publicMethods = new Method[0];
            // A null type yields no methods on this path.
            if (type == null) {
                methods = Arrays.asList(publicMethods);
            } else {
                Method[] declaredMethods = type.getDeclaredMethods();
                publicMethods = type.getMethods();
                String tag = ReflectionUtils.TAG;
                int declaredCount = declaredMethods.length;
                int publicCount = publicMethods.length;
                Method[] combined = new Method[declaredCount + publicCount];
                System.arraycopy(declaredMethods, 0, combined, 0, declaredCount);
                System.arraycopy(publicMethods, 0, combined, declaredCount, publicCount);
                if (!includeSuperclasses) {
                    methods = Arrays.asList(combined);
                } else {
                    type = type.getSuperclass();
                    int depth = 0;

                    // maxDepth 0 keeps only type's own methods and 2 adds its parent and
                    // grandparent; a negative maxDepth never equals depth, so the walk continues
                    // up to and including Object.
                    while (type != null && depth != maxDepth) {
                        Method[] superDeclared = type.getDeclaredMethods();
                        int combinedCount = combined.length;
                        int superDeclaredCount = superDeclared.length;
                        Method[] withDeclared = new Method[combinedCount + superDeclaredCount];
                        System.arraycopy(combined, 0, withDeclared, 0, combinedCount);
                        System.arraycopy(superDeclared, 0, withDeclared, combinedCount, superDeclaredCount);
                        Method[] superPublic = type.getMethods();
                        int withDeclaredCount = withDeclared.length;
                        combined = new Method[withDeclaredCount + superPublic.length];
                        System.arraycopy(withDeclared, 0, combined, 0, withDeclaredCount);
                        System.arraycopy(superPublic, 0, combined, withDeclaredCount, superPublic.length);
                        type = type.getSuperclass();
                        ++depth;
                    }

                    methods = Arrays.asList(combined);
                }
            }
        } else {
            methods = Arrays.asList(type.getDeclaredMethods());
        }

        for (Method method : (List<Method>) methods) {
            boolean matches = false;
            int requiredModifiers = filter.requiredModifiers;
            // A method needs every required modifier bit, none of the excluded bits, and a return
            // type not listed in filter.entries.
            if ((method.getModifiers() & requiredModifiers) == requiredModifiers && (method.getModifiers() & filter.excludedModifiers) == 0 && !filter.entries.contains(method.getReturnType())) {
                Class[] parameterTypes = method.getParameterTypes();
                int expectedCount = filter.position;
                // A position of -1 accepts any parameter count; any other value must equal the
                // count exactly.
                if (expectedCount == -1 || expectedCount == parameterTypes.length) {
                    boolean parametersMatch = true;
                    List expectedTypes = filter.items;
                    // When items is set, the parameter types must equal it exactly and in the same
                    // order.
                    if (expectedTypes != null) {
                        if (expectedTypes.size() != parameterTypes.length) {
                            parametersMatch = false;
                        } else {
                            for (int index = 0; index < expectedTypes.size(); ++index) {
                                if (!((Class) expectedTypes.get(index)).equals(parameterTypes[index])) {
                                    parametersMatch = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (parametersMatch) {
                        Class returnType = filter.type;
                        boolean returnMatches;
                        // With no return type in the filter any return type passes; enabled
                        // demands exact equality, and otherwise subtypes pass, so a filter type of
                        // Object matches a method returning String.
                        if (returnType == null) {
                            returnMatches = true;
                        } else if (filter.enabled) {
                            returnMatches = method.getReturnType().equals(filter.type);
                        } else {
                            returnMatches = returnType.isAssignableFrom(method.getReturnType());
                        }

                        if (returnMatches) {
                            // Only matches after the skipped ones are added, so an index of 1
                            // drops the first match and keeps every later one.
                            if (skipCount == 0) {
                                matches = true;
                            } else {
                                --skipCount;
                            }
                        }
                    }
                }
            }

            if (matches) {
                result.add(method);
            }
        }

        return result;
    }
}
