/*
 * Starts the TweetAdaptAcademique screen from a dialog button on the academic results home. It
 * forwards the matricule, level and year from the home screen's static getters, plus a semester id
 * taken from the first semester button's label.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class ResultToAdaptListener implements DialogInterface.OnClickListener{

    public final Academic_Result_Home home;

    public ResultToAdaptListener(Academic_Result_Home home){
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent mIntent = new Intent(home.getApplicationContext(), TweetAdaptAcademique.class);
        mIntent.putExtra("matricule", Academic_Result_Home.getMatricule(home));
        mIntent.putExtra("niveau", Academic_Result_Home.getLevel(home));
        mIntent.putExtra("annee", Academic_Result_Home.getYear(home));
        // The semester id is the character at index 9 of the button label, the tenth character,
        // turned into a one-character string. A label shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        mIntent.putExtra("idSemestre", "" + home.semester1Button.getText().charAt(9));
        home.startActivity(mIntent);
    }
}
