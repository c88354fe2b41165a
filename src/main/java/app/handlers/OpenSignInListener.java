package app.handlers;

import android.content.Intent;

import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.SignIn;
import e.a.a.h_2;
import e.a.a.b_2;

/**
 * Opens the sign-in screen when the dialog action fires.
 */
public class OpenSignInListener implements h_2.k {
    public final GsConnexion connexion;

    public OpenSignInListener(GsConnexion connexion) {
        this.connexion = connexion;
    }

    @Override
    public void a(h_2 dialog, b_2 action) {
        this.connexion.startActivity(new Intent(this.connexion, SignIn.class));
    }
}
