/*
 * Closes the dialog it is attached to and opens the academic result home screen. It passes the
 * student's matricule, level and year, each read from the TweetAdaptAcademique activity through
 * that class's static getters.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class AcademicResultLaunchListener implements DialogInterface.OnClickListener {

    public final TweetAdaptAcademique activity;

    public AcademicResultLaunchListener(TweetAdaptAcademique activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        // Cancelling first closes the dialog before the next screen starts on top of the activity.
        dialog.cancel();

        Intent mIntent = new Intent(activity.getApplicationContext(),
                Academic_Result_Home.class);

        // The extras are plain strings keyed matricule, niveau and annee, and the receiving screen
        // has to look them up under exactly these names.
        mIntent.putExtra("matricule", TweetAdaptAcademique.getMatricule(activity));
        mIntent.putExtra("niveau", TweetAdaptAcademique.getLevel(activity));
        mIntent.putExtra("annee", TweetAdaptAcademique.getYear(activity));

        activity.startActivity(mIntent);
    }
}
