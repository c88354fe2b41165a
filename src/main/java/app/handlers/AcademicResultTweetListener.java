/*
 * On click, opens the TweetAdaptAcademique screen with the student's matricule, level and year
 * from the Academic_Result_Home, plus a semester id taken from a button label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class AcademicResultTweetListener implements View.OnClickListener {

    public final Academic_Result_Home home;

    public AcademicResultTweetListener(Academic_Result_Home a_h) {
        home = a_h;
    }

	@Override
	public void onClick(View v) {

		Intent inten = new Intent (home.getApplicationContext(), TweetAdaptAcademique.class);

		inten.putExtra("matricule", Academic_Result_Home.getMatricule(home));
		inten.putExtra("niveau", Academic_Result_Home.getLevel(home));
		inten.putExtra("annee", Academic_Result_Home.getYear(home));
		// idSemestre is the tenth character of semester2Button's label, as a one-character string,
		// so the label needs at least ten characters.
		inten.putExtra("idSemestre", home.semester2Button.getText().charAt(9) + "");
		home.startActivity(inten);

	}
}
