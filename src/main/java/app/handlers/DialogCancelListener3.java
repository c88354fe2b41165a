/*
 * Closes the dialog it is attached to by cancelling it when any of the dialog's buttons is
 * pressed.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.Academic_Result_Home;

public class DialogCancelListener3 implements DialogInterface.OnClickListener{

    public DialogCancelListener3(Academic_Result_Home home){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
