/*
 * Click listener on MyCurriculum that starts TweetAdaptMain with the matricule and niveau from the
 * curriculum screen and an idSemestre taken from year3Button2's label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class CurriculumOpenClick implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumOpenClick(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        Intent n=new Intent(curriculum.getApplicationContext(),TweetAdaptMain.class);
        n.putExtra("matricule",MyCurriculum.getMatricule(curriculum));
        n.putExtra("niveau",MyCurriculum.getNiveau(curriculum));
        // HttpHelper.putExtra receives the intent, the key annee and an empty string. The last
        // character of year3Button2's label is appended to the builder it returns. An empty label
        // throws.
        n.putExtra("idSemestre", HttpHelper.putExtra(curriculum, n, "annee", "").append(curriculum.year3Button2.getText().charAt(curriculum.year3Button2.getText().length()-1)).toString());
        curriculum.startActivity(n);
    }
}
