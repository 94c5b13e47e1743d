package app.logging;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Utility class for formatting log messages
 */
public class LogFormatter {

	/**
	 * a simple default message formatter
	 * for the log trees
	 *
	 * @return the formatted message
	 */

	public static String format(int priority, @Nullable String tag, String message) {

		// a null tag adds no brackets, so format(Log.WARN, "Net", "slow") gives "[WARN] [Net]
		// slow" and a null tag gives "[WARN] slow"
		String prefix = tag != null ? "[" + tag + "] " : "";
		message = prefix + message;

		// add the priority label to the message
		message = priorityLabel(priority) + message;

		return message;
	}

	public static String priorityLabel(int priority) {

		switch (priority) {
			case Log.VERBOSE:
				return "[VERBOSE] ";

			case Log.DEBUG:
				return "[DEBUG] ";

			case Log.INFO:
				return "[INFO] ";

			case Log.WARN:
				return "[WARN] ";

			case Log.ERROR:
				return "[ERROR] ";

			case Log.ASSERT:
				return "[ASSERT] ";

			default:
				// any other value is kept visible, for example 9 gives "[UNKNOWN(9)] "
				return "[UNKNOWN(" + priority + ")] ";
		}
	}
}
