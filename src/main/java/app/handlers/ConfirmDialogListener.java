package app.handlers;

import d.a.a.n;
import brivemex.geststudenthecm.GsConnexion;

/**
 * Calls a(true) on the dialog it receives.
 */
public class ConfirmDialogListener implements n.a_2 {
    @Override
    public void a(n dialog) {
        dialog.a(true);
    }

    public ConfirmDialogListener(GsConnexion.LoginTask task) {
    }
}
