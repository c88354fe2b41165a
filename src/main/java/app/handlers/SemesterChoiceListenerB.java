package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

/**
 * Opens TweetAdaptMain for the semester shown on the second button.
 */
public class SemesterChoiceListenerB implements View.OnClickListener {
    public final SemesterDialogClick owner;
    public final Button button;

    public SemesterChoiceListenerB(SemesterDialogClick owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(this.owner.curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(this.owner.curriculum));
        // The character at index 9 of the label becomes the semester id, so labels need at least
        // 10 characters.
        intent.putExtra("idSemestre", HttpHelper.putExtra(this.owner.curriculum, intent, "annee", "").append(this.button.getText().charAt(9)).toString());
        this.owner.curriculum.startActivity(intent);
    }
}
