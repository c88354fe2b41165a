package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

/**
 * Opens TweetAdaptMain for the semester named on the chosen button.
 */
public class SemesterChoiceListenerA implements View.OnClickListener {
    public final SemesterDialogClick owner;
    public final Button button;

    public SemesterChoiceListenerA(SemesterDialogClick owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(this.owner.curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(this.owner.curriculum));
        // Adds the year to the intent and builds the semester id from the character at index 9 of
        // the button text. Labels shorter than 10 characters throw an exception.
        intent.putExtra("idSemestre", HttpHelper.putExtra(this.owner.curriculum, intent, "annee", "").append(this.button.getText().charAt(9)).toString());
        this.owner.curriculum.startActivity(intent);
    }
}
