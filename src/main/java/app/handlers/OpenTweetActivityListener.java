/*
 * Dialog button handler that opens TweetAdaptMain with the curriculum's matricule and level, plus
 * a semester id built from the second year button's label.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

public class OpenTweetActivityListener implements DialogInterface.OnClickListener {
    public final MyCurriculum curriculum;

    public OpenTweetActivityListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        String matricule = MyCurriculum.getMatricule(curriculum);
        intent.putExtra("matricule", matricule);
        String niv = MyCurriculum.getNiveau(curriculum);
        intent.putExtra("niveau", niv);
        // The helper's returned StringBuilder gets the last character of year1Button2's label
        // appended; for a label "Semestre 2" that character is '2', and an empty label makes
        // charAt(-1) throw.
        String id_semestre = HttpHelper.putExtra(curriculum, intent, "annee", "").append(curriculum.year1Button2.getText().charAt(curriculum.year1Button2.getText().length() - 1)).toString();

        intent.putExtra("idSemestre", id_semestre);
        curriculum.startActivity(intent);
    }
}
