/*
 * Dialog-button handler that cancels the dialog that raised the click, whichever button it was;
 * the constructor argument is unused.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.Academic_Result_Home;

public class AcademicDialogCancelListener2 implements DialogInterface.OnClickListener {

    public AcademicDialogCancelListener2(Academic_Result_Home a_h) {
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

	}
}
