/*
 * Cancels the supplied dialog on any click; the MyCurriculum passed to the constructor is ignored
 * and only the dialog is kept.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public CurriculumCancelListener(MyCurriculum mc, Dialog d) {
        dialog = d;
    }

	@Override
	public void onClick(View v) {

		dialog.cancel();

	}
}
