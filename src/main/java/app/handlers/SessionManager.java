/*
 * Wraps a private shared-preferences file that holds the login state. Logout wipes the file and
 * returns to the sign-in screen.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import brivemex.geststudenthecm.GsConnexion;

public class SessionManager {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    public int privateMode = 0;

    public SessionManager(Context con) {
        context = con;
        preferences = context.getSharedPreferences("AndroidHivePref", privateMode);
        editor = preferences.edit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }

    public void logout() {
        // commit writes synchronously, so the cleared state is stored before the sign-in screen
        // opens.
        editor.clear();
        editor.commit();
        Intent i = new Intent(context, GsConnexion.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
