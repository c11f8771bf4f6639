/*
 * Pairs a SharedPreferences instance with a set of keys, keeping both references exactly as given.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesSnapshot {

    public final SharedPreferences preferences;

    public final Set keys;

    public PreferencesSnapshot(SharedPreferences sharedPreferences, Set set) {
        this.preferences = sharedPreferences;
        this.keys = set;
    }
}
