/*
 * Reads the column layout of a subtitle "Format:" line and records the positions of the start,
 * end, text and style columns plus the total column count. parse builds an instance only when
 * start, end and text are all present. matches reuses the same fields, treating startIndex as a
 * bit mask, to test how textIndex and fieldCount compare with endIndex and styleIndex.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Preconditions;

import java.util.Locale;

public final class SubtitleFormat {
	public int endIndex;
	public int startIndex;
	public int textIndex;
	public int fieldCount;
	public int styleIndex;

	/**
	 * Throws if the line lacks the "Format:" prefix, and returns null if start, end or text is
	 * missing, while a missing style stays -1. Names are trimmed and lowercased, and a repeated
	 * name keeps its last index. Example: "Format: Layer, Start, End, Style, Text" gives start 1,
	 * end 2, style 3, text 4 and fieldCount 5.
	 */
	public static SubtitleFormat parse(String formatLine) {
		Preconditions.checkArgument(formatLine.startsWith("Format:"));
		String[] fields = TextUtils.split(formatLine.substring(7), ",");
		int startIndex = -1;
		int endIndex = -1;
		int textIndex = -1;
		int styleIndex = -1;

		for(int i = 0; i < fields.length; ++i) {
			String field = fields[i].trim().toLowerCase(Locale.US);

			switch (field) {
				case "end":
					endIndex = i;
					break;
				case "text":
					textIndex = i;
					break;
				case "start":
					startIndex = i;
					break;
				case "style":
					styleIndex = i;
					break;
				default:
					break;
			}
		}

		if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
			SubtitleFormat format = new SubtitleFormat();
			format.startIndex = startIndex;
			format.endIndex = endIndex;
			format.styleIndex = styleIndex;
			format.textIndex = textIndex;
			format.fieldCount = fields.length;
			return format;
		}
		return null;
	}

	// In this role startIndex holds bit flags; each 4-bit group selects
	// the allowed outcomes (1 greater, 2 equal, 4 less) of one comparison.
	public boolean matches() {
		// The masks 7, 112, 1792 and 28672 cover bits 0-2, 4-6, 8-10 and 12-14, in the order text
		// against end, text against style, fieldCount against end and fieldCount against style. A
		// group whose bits are all clear is skipped, so startIndex 0 returns true.
		if ((this.startIndex & 7) != 0) {
			int relation;
			if (this.textIndex > this.endIndex) {
				relation = 1;
			} else if (this.textIndex == this.endIndex) {
				relation = 2;
			} else {
				relation = 4;
			}

			if ((this.startIndex & relation) == 0) {
				return false;
			}
		}

		if ((this.startIndex & 112) != 0) {
			int relation;
			if (this.textIndex > this.styleIndex) {
				relation = 1;
			} else if (this.textIndex == this.styleIndex) {
				relation = 2;
			} else {
				relation = 4;
			}

			if ((this.startIndex & relation << 4) == 0) {
				return false;
			}
		}

		if ((this.startIndex & 1792) != 0) {
			int relation;
			if (this.fieldCount > this.endIndex) {
				relation = 256;
			} else if (this.fieldCount == this.endIndex) {
				relation = 512;
			} else {
				relation = 1024;
			}

			if ((this.startIndex & relation) == 0) {
				return false;
			}
		}

		if ((this.startIndex & 28672) != 0) {
			int relation;
			if (this.fieldCount > this.styleIndex) {
				relation = 4096;
			} else if (this.fieldCount == this.styleIndex) {
				relation = 8192;
			} else {
				relation = 16384;
			}

			if ((this.startIndex & relation) == 0) {
				return false;
			}
		}

		return true;
	}
}
