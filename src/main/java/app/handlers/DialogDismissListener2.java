/*
 * Dialog button listener that cancels the clicked dialog. The MyCurriculum passed to the
 * constructor is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Minimal dismiss listener for dialogs.
 * */
public class DialogDismissListener2 implements DialogInterface.OnClickListener {
	public DialogDismissListener2(MyCurriculum parentActivity) {}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();

	}

}
