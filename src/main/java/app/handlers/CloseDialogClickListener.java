/*
 * Cancels the Dialog given at construction when any view is clicked, so a plain view can close it;
 * the curriculum argument is not stored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(MyCurriculum myCurriculum, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
