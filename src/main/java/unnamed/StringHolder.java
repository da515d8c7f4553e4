/*
 * Immutable holder for one string, set once at construction.
 */
package unnamed;

public final class StringHolder {
    public final String text;
    
    public StringHolder(final String text) {
        super();
        this.text = text;
    }
}
