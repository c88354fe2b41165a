/*
 * Opens TweetAdaptMain with the student's matricule, niveau and annee. It adds a semester id taken
 * from the last character of the curriculum's year2Button1 label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class TweetButtonListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public TweetButtonListener(MyCurriculum myCurriculum) {
        curriculum = myCurriculum;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(curriculum));
        intent.putExtra("annee", curriculum.getIntent().getStringExtra("annee"));
        // Only the final character is kept, so "Semestre 2" gives "2". Empty button text throws
        // StringIndexOutOfBoundsException.
        intent.putExtra("idSemestre", "" + (curriculum.year2Button1.getText().charAt(curriculum.year2Button1.getText().length()-1)));
        curriculum.startActivity(intent);
    }
}
