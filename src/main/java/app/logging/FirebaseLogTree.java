package app.logging;

import timber.log.Timber;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crash.FirebaseCrash;

/**
 * a logger that reports the messages at or above the given level
 * to the application firebase log console
 */
public class FirebaseLogTree extends Timber.Tree {

	private final int minLevel;


	public FirebaseLogTree(int minLevel) {
		this.minLevel = minLevel;
	}


	@Override
	protected boolean isLoggable(@Nullable String tag, int priority) {
		return priority >= minLevel;
	}


	/**
	 * format the message and send it to the firebase log
	 *
	 * @param priority The priority of the message that we want to log
	 * @param message  the message to log
	 */
	@Override
	protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {

		// the throwable is not sent; only text such as "[ERROR] [Net] timeout" is logged
		String format = LogFormatter.format(priority, tag, message);
		FirebaseCrash.log(format);

	}


}
