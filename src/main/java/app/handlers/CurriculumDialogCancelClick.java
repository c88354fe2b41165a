/*
 * Click listener that cancels the Dialog given at construction. The MyCurriculum argument is
 * ignored, and only the dialog is stored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumDialogCancelClick implements View.OnClickListener {

    public final Dialog dialog;

    public CurriculumDialogCancelClick(MyCurriculum curriculum, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
