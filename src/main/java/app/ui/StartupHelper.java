package app.ui;

import android.content.Context;

/**
 * calling init has no effect; the context argument is not used
 */
public class StartupHelper {

    // no startup work is done here
    public static void init(Context context) {
    }
}
