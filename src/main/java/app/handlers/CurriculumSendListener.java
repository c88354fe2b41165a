/*
 * Dialog button listener that starts TweetAdaptMain with the student's matricule and level from
 * MyCurriculum, along with extras for the year and the semester.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

/**
 * Opens TweetAdaptMain with the student's details;
 * */
public class CurriculumSendListener implements DialogInterface.OnClickListener {

	public CurriculumSendListener(MyCurriculum parent) {
		activity = parent;
	}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Intent i = new Intent(activity.getApplicationContext(), TweetAdaptMain.class);
		i.putExtra("matricule", MyCurriculum.getMatricule(activity));
		i.putExtra("niveau", MyCurriculum.getNiveau(activity));
		// The semester id is whatever HttpHelper.putExtra returns for the "annee" key, with the
		// last character of year3Button1's label appended. That label must not be empty.
		i.putExtra("idSemestre", HttpHelper.putExtra(activity, i, "annee", "").append(activity.year3Button1.getText().charAt(activity.year3Button1.getText().length() -1)).toString());
		activity.startActivity(i);

	}

	public final MyCurriculum activity; 
	
}
