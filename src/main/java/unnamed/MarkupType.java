/*
 * Enumerates three markup kinds, each carrying a lowercase string that toString returns in place
 * of the constant's name.
 */
package unnamed;

public enum MarkupType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String typeValue;

    MarkupType(String typeValue) {
        this.typeValue = typeValue;
    }

    @Override
    public final String toString() {
        return typeValue;
    }

}
