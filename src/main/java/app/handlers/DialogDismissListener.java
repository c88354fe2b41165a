/*
 * Dialog button listener that cancels the dialog whose button was clicked. Its MyCurriculum
 * constructor argument is not stored.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Minimal dismiss listener for dialogs.
 * */
public class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(MyCurriculum parentActivity) {}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();

	}

}
