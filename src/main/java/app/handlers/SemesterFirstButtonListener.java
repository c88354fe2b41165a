/*
 * Click listener for the first semester button. It starts TweetAdaptMain with the matricule and
 * niveau read from MyCurriculum, plus an idSemestre made from HttpHelper.putExtra's result
 * followed by one character of the button's label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class SemesterFirstButtonListener implements View.OnClickListener {
    public SemesterFirstButtonListener(SemesterDialogClickListener owner, Button semesterButton) {
        this.owner = owner;
        this.semesterButton = semesterButton;
    }

    @Override
    public void onClick(View v)
    {
        Intent passValues = new Intent(owner.curriculum.getApplicationContext(),
                                          TweetAdaptMain.class);
        passValues.putExtra("matricule",
                MyCurriculum.getMatricule(owner.curriculum));
        passValues.putExtra("niveau",
                MyCurriculum.getNiveau(owner.curriculum));
        // The character at index 9 of the button's label is appended to the string form of
        // HttpHelper.putExtra's result. The label therefore needs at least ten characters, and
        // that position decides the id.
        String idSemestre = HttpHelper.putExtra(owner.curriculum, passValues,
                "annee", "").toString() +semesterButton.getText().charAt(9);
        passValues.putExtra("idSemestre", idSemestre);
        owner.curriculum.startActivity(passValues);
    }

    public final SemesterDialogClickListener owner;
    public final Button semesterButton;
}
