package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Click listener that cancels the Dialog it was built with. The MyCurriculum argument is only
 * accepted, never stored.
 */
public class DialogCancelClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClick(MyCurriculum curriculum, Dialog cb) {
        this.dialog = cb;
    }

    @Override
    public void onClick(View p0) {
        dialog.cancel();
    }
}
