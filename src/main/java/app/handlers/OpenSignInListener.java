package app.handlers;

import android.content.Intent;

import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.SignIn;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Opens the sign-in screen when the dialog action fires.
 */
public class OpenSignInListener implements MaterialDialog.SingleButtonCallback {
    public final GsConnexion connexion;

    public OpenSignInListener(GsConnexion connexion) {
        this.connexion = connexion;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.connexion.startActivity(new Intent(this.connexion, SignIn.class));
    }
}
