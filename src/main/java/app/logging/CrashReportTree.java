package app.logging;

import timber.log.Timber;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crash.FirebaseCrash;

/**
 * report the app's messages to Firebase Crash
 * <p>
 * only messages at or above the given level are reported,
 * by default errors and above
 */
public class CrashReportTree extends Timber.Tree {

	/**
	 * messages with a priority below this value are not reported
	 */
	private final int minLevel;

	public CrashReportTree() {
		this(Log.ERROR);
	}

	@Override
	protected boolean isLoggable(@Nullable String tag, int priority) {
		return priority >= minLevel;
	}

	public CrashReportTree(int minLevel) {
		this.minLevel = minLevel;
	}


	@Override
	protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {

		if (throwable != null) {// report any exception as it is

			// when a throwable is present the tag and message are not sent
			FirebaseCrash.report(throwable);

		} else {
			// otherwise  we make a fake exception
			String prefix = LogFormatter.format(priority, tag, message);
			// the formatted text becomes the exception message, and the trimmed stack starts at
			// the code that called the logger
			Throwable exception = new TrimmedStackException(prefix);

			FirebaseCrash.report(exception);
		}

	}


}
