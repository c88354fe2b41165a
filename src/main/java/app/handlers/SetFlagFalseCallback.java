package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Dialog callback that dismisses the message dialog with its animation.
 */
public class SetFlagFalseCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public SetFlagFalseCallback(GsConnexion.VerifyCodeTask task) {
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        messageDialog.dismissWithAnimation();
    }
}
