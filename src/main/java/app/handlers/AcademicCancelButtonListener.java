/*
 * Click handler that cancels the dialog given to its constructor; the Academic_Result_Home
 * argument is accepted but not stored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;

public class AcademicCancelButtonListener implements View.OnClickListener {

    public final Dialog dialog;

    public AcademicCancelButtonListener(Academic_Result_Home a_h, Dialog d) {
        dialog = d;
    }

	@Override
	public void onClick(View v) {

		dialog.cancel();

	}
}
