// Stand-in for the session-recording SDK's logger (no registry serves that SDK): writes through android.util.Log.
package app.sdk.core.base.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** level is "v", "d", "i", "w" or "e"; code is the SDK's own number, unused here. */
    public static void log(int code, String level, String message) {
        int priority = "e".equals(level) ? Log.ERROR : "w".equals(level) ? Log.WARN
                : "i".equals(level) ? Log.INFO : "v".equals(level) ? Log.VERBOSE : Log.DEBUG;
        Log.println(priority, "SessionSdk", message);
    }
}
