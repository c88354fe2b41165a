/*
 * Dismisses the SweetAlert dialog that delivered the click, without animation; the reset-password
 * task passed in is not kept.
 */
package app.handlers;

import brivemex.geststudenthecm.GsConnexion;

public class DismissCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public DismissCallback(GsConnexion.ResetPasswordTask resetPasswordTask) {
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        messageDialog.dismiss();
    }
}
