package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.GsConnexion;

/**
 * Calls cancel() on the dialog it receives.
 */
public class ConfirmDialogListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.cancel();
    }

    public ConfirmDialogListener(GsConnexion.LoginTask task) {
    }
}
