/*
 * Click listener for a view that cancels the Dialog it was given. The Academic_Result_Home
 * argument is not kept.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;

/**
 * Minimal dismiss listener for dialogs;
 * */
public class ResultDialogCancelListener implements View.OnClickListener {

	public ResultDialogCancelListener(Academic_Result_Home parentDialog, Dialog currentDialog) {
		dialog = currentDialog;
	}
	
	
	@Override
	public void onClick(final View v) {
		dialog.cancel();
	}

	public final Dialog dialog;
	
}
