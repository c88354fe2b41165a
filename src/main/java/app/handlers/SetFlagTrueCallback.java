package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that passes true to the message dialog.
 */
public class SetFlagTrueCallback implements d.a.a.n.a_2 {
    public SetFlagTrueCallback(GsConnexion.LoginTask loginTask) {
    }

    @Override
    public void a(d.a.a.n messageDialog) {
        messageDialog.a(true);
    }
}
