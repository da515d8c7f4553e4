package unnamed;

import java.io.IOException;

/**
 * A word to draw or guess: its text, complexity (stars), category and id. Read from a block of
 * "key: value" lines (text:, complexity:, category:, id:).
 */
public final class AnswerInfo {
    public String text = "";
    public int complexity;
    public String category = "";
    public int id;

    public void read(LineReader reader) throws IOException {
        int count = reader.readInt();
        reader.readLine();
        while (count-- > 0) {
            String key = reader.readToken();
            String value = reader.readLine().trim();
            if ("text:".equals(key)) {
                this.text = value;
            } else if ("complexity:".equals(key)) {
                this.complexity = Integer.parseInt(value);
            } else if ("category:".equals(key)) {
                this.category = value;
            } else if ("id:".equals(key)) {
                this.id = Integer.parseInt(value);
            }
        }
    }
}
