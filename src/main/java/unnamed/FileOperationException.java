package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
    public FileOperationException(File file, File file2, String str) {
        super(describe(file, file2, str));
    }

    private static String describe(File file, File file2, String str) {
        // A null file throws NullPointerException here.
        file.getClass();
        // Message form is "a -> b: reason", or "a: reason" when file2 is null.
        StringBuilder sb = new StringBuilder(file.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        return sb.append(": ".concat(str)).toString();
    }

    public FileOperationException() {
    }

    public FileOperationException(String str) {
        super(str);
    }
}
