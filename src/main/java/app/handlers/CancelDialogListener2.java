/*
 * Cancels the dialog whose button was pressed, so any cancel listener on it runs; the curriculum
 * argument is not stored.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {

    public CancelDialogListener2(MyCurriculum myCurriculum) {}

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
