/*
 * Starts the TweetAdaptMain screen for the semester whose button was pressed in the semester
 * choice dialog, passing the curriculum's matricule and niveau and an idSemestre built from the
 * button label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class SemesterChoiceLauncher implements View.OnClickListener {
    public final Button button;
    public final SemesterDialogOpener parent;

    public SemesterChoiceLauncher(SemesterDialogOpener semesterDialogOpener, Button button) {
        this.parent = semesterDialogOpener;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(parent.curriculum.getApplicationContext(),TweetAdaptMain.class);
        in.putExtra("matricule",MyCurriculum.getMatricule(parent.curriculum));
        in.putExtra("niveau",MyCurriculum.getNiveau(parent.curriculum));
        //le numéro du semestre est le 10e caractère du texte du bouton
        in.putExtra("idSemestre", HttpHelper.putExtra(parent.curriculum, in, "annee", "").append(button.getText().charAt(9)).toString());
        parent.curriculum.startActivity(in);
    }
}
