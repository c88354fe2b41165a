package app.handlers;

import brivemex.geststudenthecm.GsConnexion;
import e.a.a.h_2;
import e.a.a.b_2;

/**
 * Starts the tutorial again when the dialog action fires.
 */
public class RetryConnexionListener implements h_2.k {
    public final GsConnexion connexion;

    public RetryConnexionListener(GsConnexion connexion) {
        this.connexion = connexion;
    }

    @Override
    public void a(h_2 dialog, b_2 action) {
        this.connexion.startTutorial();
    }
}
