/*
 * Dismisses a SweetAlert dialog with its animation when its button is clicked; the constructor
 * argument is not kept.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogCancelLockListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }

    public DialogCancelLockListener(EmailPromptListener owner) {
    }
}
