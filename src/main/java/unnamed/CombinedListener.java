/*
 * Empty marker interface: it declares no methods, so implementers take on no obligations.
 */
package unnamed;

public interface CombinedListener {}
