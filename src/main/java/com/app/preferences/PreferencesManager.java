package com.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Gives access to the app's default shared preferences.
 */
public class PreferencesManager {
    public SharedPreferences sharedPreferences;

    public PreferencesManager(Context context) {
        // The default file is shared with anything else that reads default preferences for this
        // app.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
