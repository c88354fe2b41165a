/*
 * Dialog button listener that resets the UniversityPickFragment choice. It empties the
 * establishment list, restores both prompt texts and tells the fragment's listener the choice is
 * unconfirmed.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.R;

public class ClearSelectionListener implements DialogInterface.OnClickListener {

	public ClearSelectionListener(UniversityPickFragment parentFragment) {
		mug = parentFragment;
	}
	
	
	
	@Override 
	public void onClick(final DialogInterface dialog, final int which) { 
		mug.establishments.clear(); 
		mug.universityText.setText(mug.getResources().getString(R.string.choixuniv));
		mug.establishmentText.setText(mug.getResources().getString(R.string.choixetabli));
		mug.listener.onConfirmed(false);
		} 

	public final UniversityPickFragment mug;
	}
