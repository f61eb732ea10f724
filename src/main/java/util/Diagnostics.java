/*
 * One shared instance writes messages to the Android log at debug level under the tag Diagnostics.
 */
package util;

import android.util.Log;

/**
 * The app's diagnostic log.
 */
public final class Diagnostics {
    public static final Diagnostics INSTANCE = new Diagnostics();

    private Diagnostics() {
    }

    public void log(String message) {
        Log.d("Diagnostics", message);
    }
}
