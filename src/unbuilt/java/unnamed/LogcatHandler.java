/*
 * Forwards java.util.logging records to the Android log through one shared instance, whose close
 * and flush do nothing. Levels above INFO become WARN, INFO stays INFO, and lower levels become
 * DEBUG. The tag comes from a table keyed by logger name, or else from StringUtil.take with 23 and
 * the name. A record is dropped when that tag and level are not loggable. Otherwise any
 * throwable's stack trace is appended, and the message is printed line by line, each line in
 * pieces of at most 4000 characters.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
	public static final LogcatHandler INSTANCE = new LogcatHandler();

	@Override
	public final void close() {
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void publish(LogRecord record) {
		String loggerName = record.getLoggerName();
		int androidLoggingLevel;
		if (record.getLevel().intValue() > Level.INFO.intValue()) {
			androidLoggingLevel = Log.WARN;
		} else if (record.getLevel().intValue() == Level.INFO.intValue()) {
			androidLoggingLevel = Log.INFO;
		} else {
			androidLoggingLevel = Log.DEBUG;
		}

		String message = record.getMessage();
		Throwable thrown = record.getThrown();
		var tagsByLoggerName = LogTags.TAGS_BY_LOGGER_NAME;
		String androidLoggingTag = (String) tagsByLoggerName.get(loggerName);
		if (androidLoggingTag == null) {
			androidLoggingTag = StringUtil.take(23, loggerName);
		}

		// The loggable check runs before any message building, so records that are filtered out
		// cost no string work.
		if (!Log.isLoggable(androidLoggingTag, androidLoggingLevel)) {
			return;
		}

		if (thrown != null) {
			message = new StringBuilder(message)
					.append('\n')
					.append(Log.getStackTraceString(thrown))
					.toString();
		}

		var messageLength = message.length();
		int newlineNum = 0;
		while (newlineNum < messageLength) {
			// With no newline left, the end of the message ends the last line.
			int currentLineLastIdx = StringUtil.indexOf(message, '\n', newlineNum, 4);
			if (currentLineLastIdx == -1) {
				currentLineLastIdx = messageLength;
			}
			int chunkStartIdx = newlineNum;
			while (true) {
				// Cap chunk size to 4000
				var chunkEndIdx = Math.min(currentLineLastIdx, chunkStartIdx + 4000);
				Log.println(
						androidLoggingLevel,
						androidLoggingTag,
						message.substring(chunkStartIdx, chunkEndIdx));
				if (chunkEndIdx >= currentLineLastIdx) {
					break;
				}
				chunkStartIdx = chunkEndIdx;
			}
			// Steps past the newline itself, so newlines are never printed. An empty line between
			// two newlines, as in "a\n\nb", still prints one empty piece.
			newlineNum = currentLineLastIdx + 1;
		}
	}
}
