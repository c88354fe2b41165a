/*
 * Dialog button listener that starts TweetAdaptMain from MyCurriculum, the same way
 * CurriculumOpenClick does from a view click.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class CurriculumOpenListener2 implements DialogInterface.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumOpenListener2(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent z = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        z.putExtra("matricule",MyCurriculum.getMatricule(curriculum));
        z.putExtra("niveau",MyCurriculum.getNiveau(curriculum));
        // The idSemestre value is the builder returned by HttpHelper.putExtra for the key annee,
        // plus the last character of year3Button2's label. An empty label gives index -1 and
        // throws.
        z.putExtra("idSemestre", HttpHelper.putExtra(curriculum, z, "annee", "").append(curriculum.year3Button2.getText().charAt(curriculum.year3Button2.getText().length()-1)).toString());
        curriculum.startActivity(z);
    }
}
