package unnamed;

/**
 * Builds request texts that end in a number.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /** The prefix followed by the value, e.g. ("message_about_added_money ", 50). */
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
