package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that passes false to the message dialog after the email step.
 */
public class SetFlagFalseSecondCallback implements d.a.a.n.a_2 {
    public SetFlagFalseSecondCallback(GsConnexion.ForgotEmailTask task) {
    }

    @Override
    public void a(d.a.a.n messageDialog) {
        messageDialog.a(false);
    }
}
