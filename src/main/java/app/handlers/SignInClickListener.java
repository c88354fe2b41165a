/*
 * Starts the SignIn activity from the connexion screen when clicked, with no extras, leaving the
 * connexion activity open.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.SignIn;

public class SignInClickListener implements View.OnClickListener {

    public final GsConnexion activity;

    public SignInClickListener(GsConnexion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent signUp = new Intent(activity, SignIn.class);

        activity.startActivity(signUp);
    }
}
