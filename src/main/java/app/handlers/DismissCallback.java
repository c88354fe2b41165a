package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that dismisses the dialog after the reset.
 */
public class DismissCallback implements d.a.a.n.a_2 {
    public DismissCallback(GsConnexion.ResetPasswordTask resetPasswordTask) {
    }

    @Override
    public void a(d.a.a.n messageDialog) {
        messageDialog.dismiss();
    }
}
