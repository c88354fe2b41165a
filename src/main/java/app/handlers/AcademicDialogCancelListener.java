/*
 * Dialog button listener that cancels the dialog it belongs to; the activity passed to the
 * constructor is not stored.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.Academic_Result_Home;

/**
 * Minimal dismiss listener for dialogs.
 * */
public class AcademicDialogCancelListener implements DialogInterface.OnClickListener {
	public AcademicDialogCancelListener(Academic_Result_Home parentActivity) {}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();

	}

}
