/*
 * Exercises LineReader on in-memory text with its fields set directly, and checks that token, int
 * and line reads share one position across line ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import org.junit.Test;

/** The socket line reader, set up as CrocoConnection sets it up. */
public class LineReaderTest {

    private static LineReader reader(String text) {
        LineReader holder = new LineReader();
        holder.next = "";
        // Group 1 captures one run of non-whitespace after any leading whitespace.
        holder.tokenPattern = Pattern.compile("[\\s\\n]*([^\\s\\n]+)");
        holder.reader = new BufferedReader(new StringReader(text));
        return holder;
    }

    @Test
    public void readsTokensIntsAndLinesOfAMultiLineReply() throws Exception {
        LineReader in = reader("room \\\n2\nid_room: 12 extra\n\n  width:\n480\nlast line\n");
        assertEquals("room", in.readToken());
        assertEquals("\\", in.readLine().trim());
        assertEquals(2, in.readInt());
        // readInt stops just after the 2, so the rest of that line is empty.
        assertEquals("", in.readLine());
        assertEquals("id_room:", in.readToken());
        // The leading space is kept because readLine returns what follows the token unchanged.
        assertEquals(" 12 extra", in.readLine());
        // A token read crosses empty lines and line ends.
        assertEquals("width:", in.readToken());
        assertEquals(480, in.readInt());
        // Consumes the empty rest of the 480 line, so the next read returns "last line".
        in.readLine();
        assertEquals("last line", in.readLine());
    }

    @Test
    public void skipLineSkipsNestedBlocks() throws Exception {
        LineReader in = reader("list \\\n2\nouter \\\n1\ninner\nplain\nnext\n");
        // The header announces two entries, and outer announces one of its own, so inner and plain
        // are skipped too.
        in.skipLine();
        assertEquals("next", in.readLine());
    }

    @Test(expected = NoSuchElementException.class)
    public void endOfStreamThrows() throws Exception {
        reader("").readToken();
    }
}
