/*
 * Cancels the dialog whose button was pressed, whichever button it was; the constructor argument
 * is ignored and no state is held.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class CancelDialogListenerAlt implements DialogInterface.OnClickListener {
    public CancelDialogListenerAlt(MyCurriculum myCurriculum) {
    }

    @Override
    public void onClick(DialogInterface dailogInterface, int i) {
        dailogInterface.cancel();

    }
}
