package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

/**
 * Click listener for the second semester button on Academic_Result_Home. It works like
 * AcademicOpenClick but reads brat2Button: it stores the semester id and starts
 * TweetAdaptAcademique with matricule, niveau, annee and idSemestre.
 */
public class AcademicSecondOpenClick implements View.OnClickListener {

    public final Academic_Result_Home home;

    public AcademicSecondOpenClick(Academic_Result_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The id is label character index 9, the same character that goes into idSemestre below. A
        // ten-character label such as "Semester 2" gives "2".
        Academic_Result_Home.setSemesterId(home, "" + home.brat2Button.getText().charAt(9));

        Intent x=new Intent(home.getApplicationContext(),TweetAdaptAcademique.class);
        x.putExtra("matricule", Academic_Result_Home.getMatricule(home));
        x.putExtra("niveau", Academic_Result_Home.getLevel(home));
        x.putExtra("annee", Academic_Result_Home.getYear(home));
        x.putExtra("idSemestre",""+home.brat2Button.getText().charAt(9));
        home.startActivity(x);
    }
}
