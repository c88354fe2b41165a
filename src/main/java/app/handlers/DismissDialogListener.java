/*
 * Cancels the stored dialog when the bound view is clicked; the curriculum argument is not used by
 * the listener.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(MyCurriculum curriculum, Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
