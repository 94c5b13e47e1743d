package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  a log tree that formats the messages at or above the given level
 *  the formatted text is not written anywhere
 * */
public class LogcatTree extends  l.a.a_2.c_2 {

	/**
	 * messages with a priority equal to this value still pass
	 */
	private final int minLevel;

	
	public LogcatTree(int minLevel) {
		this.minLevel = minLevel;
	}

	@Override
	protected boolean a(@Nullable String tag, int priority) {
		return priority >= minLevel;
	}

	@Override
	protected void a(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {

		// every accepted message is formatted, with or without a throwable, but the throwable
		// itself is left out of the text
		LogFormatter.format(priority, tag, message);

	}



}
