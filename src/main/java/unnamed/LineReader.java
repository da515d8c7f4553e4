package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the server's replies by token and by line; the caller sets next, tokenPattern and reader. */
public final class LineReader {
    public BufferedReader reader;
    public String next;
    public Pattern tokenPattern;
    // Skips a line; a trailing backslash announces a count of nested blocks to skip
    public void skipLine() throws IOException {
        // After a trailing backslash, the next token is the count and the rest of its line is
        // discarded. Then count nested sections are skipped recursively. A count of 0 or less
        // skips nothing more. Example: count 2 skips two sections, and each may nest further.
        String line = readLine();
        if (line.length() != 0 && line.charAt(line.length() - 1) == '\\') {
            int count = readInt();
            readLine();
            while (true) {
                int remaining = count - 1;
                if (count <= 0) {
                    return;
                }
                skipLine();
                count = remaining;
            }
        }
    }
    /**
     * The rest of the current line is kept in next with "\n" appended, and a token is group 1 of
     * the pattern in tokenPattern. A line with no match is dropped and the next line is read.
     */
    public String readToken() throws IOException {
        String found = "";
        while (found.equals("")) {
            if (next.equals("")) {
                try {
                    String line = reader.readLine();
                    if (line == null) {
                        throw new NoSuchElementException("cannot read next line");
                    }
                    next = line + "\n";
                } catch (IOException e) {
                    // A read error leaves next null.
                    next = null;
                    throw new IllegalStateException("cannot read next token", e);
                }
            }
            Matcher matcher = tokenPattern.matcher(next);
            if (matcher.find()) {
                found = matcher.group(1);
                next = next.substring(matcher.end());
                continue;
            }
            next = "";
        }
        return found;
    }

    public int readInt() throws IOException {
        return Integer.parseInt(readToken());
    }

    /**
     * With nothing buffered, a fresh line is read, without "\n". Otherwise what remains of the
     * buffered line is returned and the buffer is emptied.
     */
    public String readLine() {
        if (next.equals("")) {
            try {
                String line = reader.readLine();
                if (line == null) {
                    throw new NoSuchElementException("cannot read next line");
                }
                return line;
            } catch (IOException e) {
                next = null;
                throw new IllegalStateException("cannot read next line", e);
            }
        }
        String rest = next.substring(0, next.length() - 1);
        next = "";
        return rest;
    }
}
