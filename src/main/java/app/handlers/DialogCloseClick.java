package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Dialog button listener that cancels the dialog it is called for. The MyCurriculum argument is
 * not kept.
 */
public class DialogCloseClick implements DialogInterface.OnClickListener {

    public DialogCloseClick(MyCurriculum curriculum) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
