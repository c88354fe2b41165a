/*
 * Click listener for a view that cancels the Dialog passed to its constructor. The MyCurriculum
 * argument is not stored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class DialogCancelListener2 implements View.OnClickListener {

	public DialogCancelListener2(MyCurriculum parentDialog, Dialog currentDialog) {
		dialog = currentDialog;
	}
	
	
	@Override
	public void onClick(final View v) {
		dialog.cancel();
	}

	public final Dialog dialog;
	
}
