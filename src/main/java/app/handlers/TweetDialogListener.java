/*
 * Dialog button handler that launches TweetAdaptMain for the curriculum screen, whichever button
 * was pressed. annee is copied from the screen's own launch intent.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class TweetDialogListener implements DialogInterface.OnClickListener {
    public final MyCurriculum curriculum;

    public TweetDialogListener(MyCurriculum myCurriculum) {
        curriculum = myCurriculum;
    }

    @Override
    public void onClick(DialogInterface dailogInterface, int i) {
        Intent intent = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(curriculum));
        intent.putExtra("annee", curriculum.getIntent().getStringExtra("annee"));
        // The semester id is just the final character of year2Button1's text, so "Semestre 1"
        // gives "1". Empty text throws StringIndexOutOfBoundsException.
        intent.putExtra("idSemestre", "" + (curriculum.year2Button1.getText().charAt(curriculum.year2Button1.getText().length()-1)));
        curriculum.startActivity(intent);
    }
}
