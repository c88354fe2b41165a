/*
 * Dialog button handler that just cancels its dialog; the MyCurriculum argument is accepted but
 * not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(MyCurriculum _unused) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
