package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for server replies and player names.
 */
public final class TextFormatter {
    private static final Pattern ERROR_CODE = Pattern.compile("error:\\s*(-?\\d+)");

    private TextFormatter() {
    }

    /** The number the text holds, or null when it is not one. */
    public static Integer parseIntOrNull(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The code after "error:" in a reply, or 0 when there is none. */
    public static int errorCode(String message) {
        Matcher matcher = ERROR_CODE.matcher(message);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /** The error code of a reply line, or null when the line is no error (success). */
    public static Integer toCode(String line) {
        return line.startsWith("error:") ? errorCode(line) : null;
    }

    /** A player's name as shown with the player's level. */
    public static CharSequence formatNickname(int level, String nick) {
        return "[" + level + "] " + nick;
    }
}
