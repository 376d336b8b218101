/*
 * Lazily opens one SharedPreferences file and shares it through a static volatile field; until
 * init has run, readString returns null.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public static final PrefsStore instance = new PrefsStore();

    public static volatile SharedPreferences prefs;

    public static final String readString(String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, null);
        }
        return null;
    }

    public final void init(Context applicationContext) {
        // Double-checked locking: once prefs is set, the volatile read skips the lock, and the
        // second check inside stops two threads from both opening the file. The application
        // context is used so no shorter-lived context is held, and mode 0 is private mode.
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    Context context = applicationContext.getApplicationContext();
                    prefs = context.getSharedPreferences("xiaolu_store", 0);
                }
            }
        }
    }
}
