package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Calls dismissWithAnimation() on the dialog it receives.
 */
public class CancelDialogListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }

    public CancelDialogListener(CodeVerificationDialogClick owner) {
    }
}
