package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.R;

/**
 * On confirm, empties the establishment list and resets both selection labels to their prompt
 * strings.
 */
public class ClearSelectionListener implements DialogInterface.OnClickListener {

	public ClearSelectionListener(UniversityPickFragment parentFragment) {
		mug = parentFragment;
	}
	
	
	
	@Override 
	public void onClick(final DialogInterface dialog, final int which) { 
		mug.establishments.clear(); 
		UniversityPickFragment.getUniversityText(mug).setText(mug.o().getString(R.string.choixuniv));
		UniversityPickFragment.getEstablishmentText(mug).setText(mug.o().getString(R.string.choixetabli));
		mug.listener.a(false);
		} 

	public final UniversityPickFragment mug;
	}
