/*
 * Dialog button listener that starts the TweetAdaptAcademique screen, passing the matricule, level
 * and year read from the parent activity, plus a semester id.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

/**
 * Opens TweetAdaptAcademique with the student's details;
 * */
public class AcademicSendListener implements DialogInterface.OnClickListener {

	public AcademicSendListener(Academic_Result_Home parent) {
		activity = parent;
	}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Intent i = new Intent(activity.getApplicationContext(), TweetAdaptAcademique.class);
		i.putExtra("matricule", Academic_Result_Home.getMatricule(activity));
		i.putExtra("niveau", Academic_Result_Home.getLevel(activity));
		i.putExtra("annee", Academic_Result_Home.getYear(activity));
		// The semester id is the single character at index 9 of the second semester button's
		// label, so that label must be at least ten characters long.
		i.putExtra("idSemestre", (""+activity.semester2Button.getText().charAt(9)));
		activity.startActivity(i);

	}

	public final Academic_Result_Home activity; 
	
}
