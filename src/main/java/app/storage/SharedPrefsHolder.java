/*
 * Holds one SharedPreferences instance in a final field for other code to read.
 */
package app.storage;

import android.content.SharedPreferences;

public final class SharedPrefsHolder {
    public final SharedPreferences prefs;

    public SharedPrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
