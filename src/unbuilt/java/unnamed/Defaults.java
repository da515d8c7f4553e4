/*
 * Holds one shared TypedHolder constant, created with the argument 2 when the interface is first
 * initialized.
 */
package unnamed;

public interface Defaults {
    TypedHolder DEFAULT = new TypedHolder(2);
}
