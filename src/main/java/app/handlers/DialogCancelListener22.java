/*
 * Click listener for a button inside a dialog that cancels the Dialog given at construction. The
 * MyCurriculum argument goes unused.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Minimal dismiss listener for dialogs;
 * */
public class DialogCancelListener22 implements View.OnClickListener {

	public DialogCancelListener22(MyCurriculum parentDialog, Dialog currentDialog) {
		dialog = currentDialog;
	}
	
	
	@Override
	public void onClick(final View v) {
		dialog.cancel();
	}

	public final Dialog dialog;
	
}
