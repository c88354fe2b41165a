/*
 * View click handler that cancels the dialog passed in at construction; the curriculum screen
 * argument is not kept.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener2(MyCurriculum screen, Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
