package app.handlers;

import brivemex.geststudenthecm.GsConnexion;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Starts the tutorial again when the dialog action fires.
 */
public class RetryConnexionListener implements MaterialDialog.SingleButtonCallback {
    public final GsConnexion connexion;

    public RetryConnexionListener(GsConnexion connexion) {
        this.connexion = connexion;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.connexion.startTutorial();
    }
}
