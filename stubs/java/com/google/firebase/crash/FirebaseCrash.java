// Stand-in for firebase-crash (not served by any registry): reports and log lines go to the
// Android log instead of a crash service.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
