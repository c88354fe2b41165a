/*
 * Cancels the dialog whose button was pressed, so any cancel listener on it runs; the curriculum
 * argument is not stored.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class CancelDialogOnlyListener implements DialogInterface.OnClickListener {

    public CancelDialogOnlyListener(MyCurriculum myCurriculum) {}

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
