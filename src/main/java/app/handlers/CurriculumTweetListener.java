/*
 * On click, opens the TweetAdaptMain screen for the curriculum, passing the student's matricule
 * and level and a semester id built from a button label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

public class CurriculumTweetListener implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumTweetListener(MyCurriculum mc) {
        curriculum = mc;
    }

	@Override
	public void onClick(View v) {

		Intent inten = new Intent (curriculum.getApplicationContext(), TweetAdaptMain.class);

		inten.putExtra("matricule", MyCurriculum.getMatricule(curriculum));
		inten.putExtra("niveau", MyCurriculum.getNiveau(curriculum));
		// idSemestre is the builder returned by HttpHelper.putExtra for the "annee" key, with the
		// last character of year3Button1's label appended; the label must not be empty.
		inten.putExtra("idSemestre", HttpHelper.putExtra(curriculum, inten, "annee", "")
				.append(curriculum.year3Button1.getText().charAt(curriculum.year3Button1.getText().length() - 1))
				.toString());
		curriculum.startActivity(inten);

	}
}
