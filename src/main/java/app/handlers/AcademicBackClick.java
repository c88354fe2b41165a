/*
 * Dialog button listener that cancels its dialog and opens Academic_Result_Home from the
 * TweetAdaptAcademique screen. It builds the intent from the application context and carries over
 * the matricule, niveau and annee values it reads from that activity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.TweetAdaptAcademique;

public class AcademicBackClick implements DialogInterface.OnClickListener {

    public final TweetAdaptAcademique activity;

    public AcademicBackClick(TweetAdaptAcademique activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface p1, int p2) {
        p1.cancel();
        Intent h = new Intent(activity.getApplicationContext(),Academic_Result_Home.class);
        h.putExtra("matricule", TweetAdaptAcademique.getMatricule(activity));
        h.putExtra("niveau", TweetAdaptAcademique.getLevel(activity));
        h.putExtra("annee", TweetAdaptAcademique.getYear(activity));
        activity.startActivity(h);
    }
}
