/*
 * Dialog button handler that cancels the dialog it belongs to; the screen passed to the
 * constructor is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class CancelDialogListener3 implements DialogInterface.OnClickListener {
    public CancelDialogListener3(MyCurriculum screen) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
