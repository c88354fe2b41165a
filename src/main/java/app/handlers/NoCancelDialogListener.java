package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class NoCancelDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // Dismisses with the animation. The constructor argument is not kept.
        sDialog.dismissWithAnimation();
    }

    public NoCancelDialogListener(NoteItemClickListener listener) {
    }
}
