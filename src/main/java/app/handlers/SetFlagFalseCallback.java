package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that passes false to the message dialog.
 */
public class SetFlagFalseCallback implements d.a.a.n.a_2 {
    public SetFlagFalseCallback(GsConnexion.VerifyCodeTask task) {
    }

    @Override
    public void a(d.a.a.n messageDialog) {
        messageDialog.a(false);
    }
}
