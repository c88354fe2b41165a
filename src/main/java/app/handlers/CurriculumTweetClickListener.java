/*
 * Click handler that opens TweetAdaptMain for the MyCurriculum screen it was built with, passing
 * matricule, niveau, annee and an idSemestre value as intent extras.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

public class CurriculumTweetClickListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumTweetClickListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(curriculum));
        // idSemestre is the text returned by HttpHelper.putExtra plus the last character of
        // year2Button2's label; a label ending in "4" appends '4'. The label must not be empty, or
        // charAt throws.
        String anneeNiveau = HttpHelper.putExtra(curriculum, intent, "annee", "").append(curriculum.year2Button2.getText().charAt(curriculum.year2Button2.getText().length() - 1)).toString();
        intent.putExtra("idSemestre", anneeNiveau);
        curriculum.startActivity(intent);
    }
}
