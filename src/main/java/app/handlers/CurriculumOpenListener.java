/*
 * Dialog button handler that opens the TweetAdaptMain screen for the current MyCurriculum
 * activity. It passes on the student's matricule and niveau, the annee value the activity was
 * started with, and a semester id read from year2Button2's label.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class CurriculumOpenListener implements DialogInterface.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumOpenListener(MyCurriculum activity) {
        this.curriculum = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent go_to_result = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        go_to_result.putExtra("matricule", curriculum.matricule);
        go_to_result.putExtra("niveau", curriculum.niveau);
        // Copied straight from the intent that started MyCurriculum, so it is null if that intent
        // had no annee extra.
        go_to_result.putExtra("annee", curriculum.getIntent().getStringExtra("annee"));
        // The semester id is the last character of the selected year's label
        go_to_result.putExtra("idSemestre", "" + curriculum.year2Button2.getText().charAt(curriculum.year2Button2.getText().length() - 1));
        curriculum.startActivity(go_to_result);
    }
}
