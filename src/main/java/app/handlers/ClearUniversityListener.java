/*
 * Dialog button listener that restores only the establishment prompt text and reports an
 * unconfirmed choice. The university text and the establishment list are left as they are.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.R;

public class ClearUniversityListener implements DialogInterface.OnClickListener {

	public ClearUniversityListener(UniversityPickFragment parentFragment) {
		mug = parentFragment;
	}
	
	
	
	@Override 
	public void onClick(final DialogInterface dialog, final int which) {
		mug.establishmentText.setText(mug.getResources().getString(R.string.choixetabli));
		mug.listener.onConfirmed(false);
		
		} 
	public final UniversityPickFragment mug;
	}
