/*
 * IOException whose message names one or two files and a reason.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
    public FileOperationException(File file, File other, String reason) {
        super(describe(file, other, reason));
    }

    /**
     * file must be non-null, since getClass() and toString() both dereference it; files a and b
     * with reason "exists" give "a -> b: exists".
     */
    private static String describe(File file, File other, String reason) {
        file.getClass();
        // Message form is "a -> b: reason", or "a: reason" when other is null.
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }
        return sb.append(": ".concat(reason)).toString();
    }

    public FileOperationException() {
    }

    public FileOperationException(String message) {
        super(message);
    }
}
