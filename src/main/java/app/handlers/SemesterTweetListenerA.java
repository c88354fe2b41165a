/*
 * On click, opens TweetAdaptMain for the curriculum held by the host ChooseSemesterClickListener,
 * passing the student's matricule and level and a semester id taken from the given button.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

public class SemesterTweetListenerA implements View.OnClickListener {

    public final ChooseSemesterClickListener host;
    public final Button button;

    public SemesterTweetListenerA(ChooseSemesterClickListener csc, Button b) {
        host = csc;
        button = b;
    }

	@Override
	public void onClick(View v) {

		Intent inten = new Intent (host.curriculum.getApplicationContext(), TweetAdaptMain.class);
		inten.putExtra("matricule", MyCurriculum.getMatricule(host.curriculum));
		inten.putExtra("niveau", MyCurriculum.getNiveau(host.curriculum));
		// idSemestre is the builder returned by HttpHelper.putExtra for the "annee" key, with the
		// tenth character of the button's label appended; the label needs at least ten characters.
		inten.putExtra("idSemestre", HttpHelper.putExtra(host.curriculum, inten, "annee", "").append(button.getText().charAt(9)).toString());
		host.curriculum.startActivity(inten);

	}

}
