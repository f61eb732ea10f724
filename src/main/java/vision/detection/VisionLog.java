/*
 * Logs an error with a formatted message under the "Vision" tag, adding the stack trace only when
 * debug logging is enabled for that tag.
 */
package vision.detection;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

public final class VisionLog {
    @SuppressLint({"LogTagMismatch"})
    public static int logError(@RecentlyNonNull Throwable error, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        if (!Log.isLoggable("Vision", Log.ERROR)) {
            // Returns 0 and skips formatting when error logging is off for the tag.
            return 0;
        }
        boolean debugLoggable = Log.isLoggable("Vision", Log.DEBUG);
        String message = String.format(format, args);
        if (debugLoggable) {
            return Log.e("Vision", message, error);
        }
        return Log.e("Vision", message + ": " + error);
    }
}
