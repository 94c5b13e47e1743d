package app.logging;

import timber.log.Timber;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  a log tree that formats the messages at or above the given level
 *  and writes the formatted text to the Android log
 * */
public class LogcatTree extends  Timber.Tree {

	/**
	 * messages with a priority equal to this value still pass
	 */
	private final int minLevel;

	
	public LogcatTree(int minLevel) {
		this.minLevel = minLevel;
	}

	@Override
	protected boolean isLoggable(@Nullable String tag, int priority) {
		return priority >= minLevel;
	}

	@Override
	protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {

		// every accepted message is formatted, with or without a throwable, but the throwable
		// itself is left out of the text
		Log.println(priority, tag, LogFormatter.format(priority, tag, message));

	}



}
