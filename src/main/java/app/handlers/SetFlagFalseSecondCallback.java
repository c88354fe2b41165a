package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that dismisses the message dialog with its animation after the email step.
 */
public class SetFlagFalseSecondCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public SetFlagFalseSecondCallback(GsConnexion.ForgotEmailTask task) {
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        messageDialog.dismissWithAnimation();
    }
}
