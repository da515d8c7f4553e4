/*
 * Accumulates caption text one character at a time in a SpannableStringBuilder and keeps finished
 * lines in a bounded history. updateItalicUnderline and updateColors close finished spans directly
 * on the current line. They record where open spans began in the *Start fields, where -1 means not
 * open. On a newline, appendChar calls buildSpannedLine to close every open span at the line end,
 * stores the result, and carries open styles to offset 0 of the next line. reset must run before
 * use, and the constructor calls it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

/**
 * Collects caption characters into styled lines. Completed lines are kept in {@link
 * #completedLines}; italic, underline and color spans are tracked while text is appended.
 */
public final class CaptionBuilder {

  private static final int MODE_UNKNOWN = 4;

  /**
   * Opaque white: each level 2 maps to 255, and opacity 0 gives alpha 255.
   */
  public static final int WHITE = argbColor(2, 2, 2, 0);

  public static final int BLACK;

  public static final int[] INDENT_COUNTS;

  public static final int[] TAB_COUNTS;

  public static final int[] ROW_CAPACITIES;

  public static final boolean[] ITALIC_FLAGS;

  public static final int[] FOREGROUND_COLORS;

  public static final int[] BACKGROUND_INDICES;

  public static final int[] UNDERLINE_INDICES;

  public static final int[] BACKGROUND_COLORS;

  static {
    BLACK = argbColor(0, 0, 0, 0);
    // Opacity level 3 gives alpha 0, so this is fully transparent black.
    final int transparent = argbColor(0, 0, 0, 3);

    INDENT_COUNTS =
        new int[] {
            0, 0, 0, 0, 0, 2, 0
        };

    TAB_COUNTS =
        new int[] {
            0, 0, 0, 0, 0, 0, 2
        };

    ROW_CAPACITIES =
        new int[] {
            3, 3, 3, 3, 3, 3, 1
        };

    ITALIC_FLAGS =
        new boolean[] {
            false, false, false, true, true, true, false
        };

    FOREGROUND_COLORS =
        new int[] {
            BLACK, transparent, BLACK, BLACK, transparent, BLACK, BLACK
        };

    BACKGROUND_INDICES =
        new int[] {
            0, 1, 2, 3, 4, 3, 4
        };

    UNDERLINE_INDICES =
        new int[] {
            0, 0, 0, 0, 0, 3, 3
        };

    BACKGROUND_COLORS =
        new int[] {
            BLACK, BLACK, BLACK, BLACK, BLACK, transparent, transparent
        };
  }

  /**
   * Finished lines, oldest first; appendChar trims from index 0.
   */
  public final ArrayList<Spanned> completedLines = new ArrayList<>();
  public final SpannableStringBuilder currentLine =
      new SpannableStringBuilder();
  public boolean italic;
  public boolean underline;
  public int mode;
  public boolean flashing;
  public int columnIndex;
  public int rowIndex;
  public int maxRows;
  public int tabCount;
  public int cursorRow;
  public int cursorColumn;
  public int pendingBackground;
  public int foregroundColor;
  public int backgroundColor;
  /**
   * Offset in currentLine where the open italic span began, or -1; the other *Start fields follow
   * the same rule for their own style.
   */
  public int italicStart;
  public int backgroundStart;
  public int underlineStart;
  public int foregroundStart;
  public int indentSpaces;
  public int rowCount;

  /**
   * reset sets every start offset to -1; without it the int default 0 would read as a span already
   * open at the line start.
   */
  public CaptionBuilder() {
    reset();
  }

  /** Builds an ARGB color from the red, green and blue levels and an opacity level. */
  public static int argbColor(int r, int g, int b, int opacity) {
    // Each level must lie in 0 to 3; checkElementIndex throws IndexOutOfBoundsException for
    // anything else.
    Preconditions.checkElementIndex(r, 4);
    Preconditions.checkElementIndex(g, 4);
    Preconditions.checkElementIndex(b, 4);
    Preconditions.checkElementIndex(opacity, 4);
    int a =
        switch (opacity) {
          case 0, 1 -> 255;
          case 2 -> 127;
          case 3 -> 0;
          default -> 255;
        };
    // Channels have two states: levels 0 and 1 give 0, and levels 2 and 3 give 255. Example:
    // argbColor(2, 0, 3, 2) is red 255, green 0, blue 255 at alpha 127.
    return Color.argb(a, r > 1 ? 255 : 0,
        g > 1 ? 255 : 0,
        b > 1 ? 255 : 0);
  }

  public final void appendChar(char character) {
    if (character == '\n') {
      Spanned text = buildSpannedLine();
      completedLines.add(text);
      currentLine.clear();
      // A style still open at the newline continues on the next line from its first character.
      if (this.italicStart != -1) {
        this.italicStart = 0;
      }
      if (underlineStart != -1) {
        underlineStart = 0;
      }
      if (foregroundStart != -1) {
        foregroundStart = 0;
      }
      if (backgroundStart != -1) {
        backgroundStart = 0;
      }
      // Drops the oldest lines until the count is below both maxRows and 15. With maxRows 15, the
      // 15th line pushes out the oldest, leaving 14.
      while (completedLines.size() >= maxRows || completedLines.size() >= 15) {
        completedLines.remove(0);
      }
      rowCount = completedLines.size();
    } else {
      currentLine.append(character);
    }
  }

  public final SpannableString buildSpannedLine() {
    // Works on a copy, so currentLine keeps only the spans already closed and can still be
    // extended.
    SpannableStringBuilder spannedLine = new SpannableStringBuilder(currentLine);
    int length = spannedLine.length();
    // An empty line is returned without any new spans.
    if (length > 0) {
      if (this.italicStart != -1) {
        spannedLine.setSpan(
            new StyleSpan(Typeface.ITALIC), italicStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      if (underlineStart != -1) {
        spannedLine.setSpan(
            new UnderlineSpan(), underlineStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      if (foregroundStart != -1) {
        spannedLine.setSpan(
            new ForegroundColorSpan(foregroundColor),
            foregroundStart,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      if (backgroundStart != -1) {
        spannedLine.setSpan(
            new BackgroundColorSpan(backgroundColor),
            backgroundStart,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    // Copying into a SpannableString detaches the result from the builder, so clearing currentLine
    // later leaves it intact.
    return new SpannableString(spannedLine);
  }

  public final void reset() {
    completedLines.clear();
    currentLine.clear();
    italic = false;
    underline = false;
    italicStart = -1;
    underlineStart = -1;
    foregroundColor = WHITE;
    foregroundStart = -1;
    backgroundColor = BLACK;
    backgroundStart = -1;
    rowCount = 0;
    mode = MODE_UNKNOWN;
    flashing = false;
    indentSpaces = 0;
    columnIndex = 0;
    rowIndex = 0;
    // Default history bound; appendChar also caps the history at 15 regardless of this value.
    maxRows = 15;
    tabCount = 0;
    cursorRow = 0;
    cursorColumn = 0;
    pendingBackground = BLACK;
  }

  /**
   * Opens a style at the current end when its flag turns on and closes it there when the flag
   * turns off; repeated calls with the same flag change nothing. Example: on "ab", (true, false)
   * sets italicStart to 2; after appending "cd", (false, false) italicizes offsets 2 to 4.
   */
  public final void updateItalicUnderline(boolean italicToggle, boolean underlineToggle) {
    if (italicStart != -1) {
      if (!italicToggle) {
        currentLine.setSpan(
            new StyleSpan(Typeface.ITALIC),
            italicStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        italicStart = -1;
      }
    } else if (italicToggle) {
      italicStart = currentLine.length();
    }
    if (underlineStart != -1) {
      if (!underlineToggle) {
        currentLine.setSpan(
            new UnderlineSpan(),
            underlineStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        underlineStart = -1;
      }
    } else if (underlineToggle) {
      underlineStart = currentLine.length();
    }
  }

  /** Applies the foregroundColor and backgroundColor attributes to a styling span. */
  public final void updateColors(int newForegroundColor, int newBackgroundColor) {

    // When the color changes, the text since foregroundStart is committed in the old color before
    // a new span may begin.
    if (foregroundStart != -1) {
      if (foregroundColor != newForegroundColor) {
        currentLine.setSpan(
            new ForegroundColorSpan(foregroundColor),
            foregroundStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    // Only a color other than the default WHITE starts a span, at the current end of the line.
    if (newForegroundColor != WHITE) {
      foregroundStart = currentLine.length();
      foregroundColor = newForegroundColor;
    }

    if (backgroundStart != -1) {
      if (backgroundColor != newBackgroundColor) {
        currentLine.setSpan(
            new BackgroundColorSpan(backgroundColor),
            backgroundStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    // Same rule for the background, where BLACK is the default.
    if (newBackgroundColor != BLACK) {
      backgroundStart = currentLine.length();
      backgroundColor = newBackgroundColor;
    }
  }
}
