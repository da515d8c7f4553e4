package unnamed;

public final class StringUtils {

    private StringUtils() {
    }

    /** Appends both parts to the builder and returns the builder's text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
