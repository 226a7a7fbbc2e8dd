/*
 * Reads and writes one boolean in the "ad" preferences file, which reads as true while the key is
 * absent. It goes through App.getContext(), so it works only after App.onCreate has run.
 */
package umhq.com.slgkpcevbty.ad;

import android.content.Context;
import android.content.SharedPreferences;

import umhq.com.slgkpcevbty.App;

/**
 * The personalised-ads switch, stored in the app's preferences and on by default.
 */
public final class AdPersonalizeUtils {

    private static final String KEY = "personalized_ad";

    private AdPersonalizeUtils() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply writes to disk in the background; later reads see the new value at once.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
