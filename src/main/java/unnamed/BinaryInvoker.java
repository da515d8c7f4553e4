/*
 * Kotlin Function type whose invoke takes two objects and returns one.
 */
package unnamed;

import kotlin.Function;

public interface BinaryInvoker extends Function {
    Object invoke(Object obj, Object obj2);
}
