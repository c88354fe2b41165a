/*
 * Click listener for the first semester button on Academic_Result_Home. It stores a semester id on
 * the home screen and then starts TweetAdaptAcademique with matricule, niveau, annee and that same
 * id as extras.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class AcademicOpenClick implements View.OnClickListener {

    public final Academic_Result_Home home;

    public AcademicOpenClick(Academic_Result_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The id is the character at index 9 of the button label. For example, "Semester 1" gives
        // "1". A label shorter than ten characters throws StringIndexOutOfBoundsException.
        Academic_Result_Home.setSemesterId(home, "" + home.brat1Button.getText().charAt(9));

        Intent x=new Intent(home.getApplicationContext(),TweetAdaptAcademique.class);
        x.putExtra("matricule", Academic_Result_Home.getMatricule(home));
        x.putExtra("niveau", Academic_Result_Home.getLevel(home));
        x.putExtra("annee", Academic_Result_Home.getYear(home));
        x.putExtra("idSemestre",""+home.brat1Button.getText().charAt(9));
        home.startActivity(x);
    }
}
