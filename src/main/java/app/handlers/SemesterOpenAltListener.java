/*
 * On a click, starts TweetAdaptMain with the curriculum's matricule and niveau, plus an idSemestre
 * value built by HttpHelper.putExtra from the "annee" key and the given button's label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class SemesterOpenAltListener implements View.OnClickListener {

    public final Button button;

    public final SemesterDialogListener parent;

    public SemesterOpenAltListener(SemesterDialogListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }


    @Override
    public void onClick(View view) {
        Intent intentSemDet = new Intent(parent.curriculum.getApplicationContext(), TweetAdaptMain.class);
        intentSemDet.putExtra("matricule", MyCurriculum.getMatricule(parent.curriculum));
        intentSemDet.putExtra("niveau", MyCurriculum.getNiveau(parent.curriculum));
        // The builder returned by HttpHelper.putExtra gets character 9 of the button text
        // appended; a label shorter than 10 characters throws StringIndexOutOfBoundsException.
        intentSemDet.putExtra("idSemestre", (HttpHelper.putExtra(parent.curriculum, intentSemDet, "annee", "")).append(button.getText().charAt(9)).toString());
        parent.curriculum.startActivity(intentSemDet);
    }
}
