/*
 * Closes the message dialog via cancel(), so any cancel listener on it runs before it is
 * dismissed; the login task is not stored.
 */
package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that cancels the message dialog.
 */
public class SetFlagTrueCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public SetFlagTrueCallback(GsConnexion.LoginTask loginTask) {
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        messageDialog.cancel();
    }
}
