/*
 * Function type that can report how many arguments it takes.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ArityFunction extends FunctionBase {
	int getArity();
}
