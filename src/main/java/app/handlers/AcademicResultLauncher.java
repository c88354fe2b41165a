/*
 * Opens the TweetAdaptAcademique screen when clicked, passing the home screen's matricule, level
 * and year, plus a semester id taken from semester1Button's label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class AcademicResultLauncher implements View.OnClickListener {
    public final Academic_Result_Home home;

    public AcademicResultLauncher(Academic_Result_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(home.getApplicationContext(),TweetAdaptAcademique.class);
        i.putExtra("matricule",Academic_Result_Home.getMatricule(home));
        i.putExtra("niveau",Academic_Result_Home.getLevel(home));
        i.putExtra("annee",Academic_Result_Home.getYear(home));
        // Index 9 is the label's tenth character, so a label shorter than ten characters makes
        // charAt throw StringIndexOutOfBoundsException.
        i.putExtra("idSemestre", home.semester1Button.getText().charAt(9) + "");
        home.startActivity(i);
    }
}
