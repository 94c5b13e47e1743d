package app.logging;

import timber.log.Timber;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * a simple log tree that formats the messages it accepts
 *  when they carry no throwable
 *  and prints the formatted text to standard output
 */

public class PlainLogTree extends Timber.Tree {
    	
   /**
    * messages with a priority below this value fail the level check
    */
   private final int minLevel;
   
	public PlainLogTree() {
		// the default lets only errors and above through
		this(Log.ERROR);
	}
	
	@Override
    protected boolean isLoggable(@Nullable String tag, int priority) {
        return priority >= minLevel;
    }
	
	
    public PlainLogTree(int minLevel) {
        this.minLevel = minLevel;
    }
    
    
        
	@Override
	protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {
		
		// only messages without a throwable are formatted and printed
		if (throwable == null)
			System.out.println(LogFormatter.format(priority, tag, message));
				
	}
	





}
