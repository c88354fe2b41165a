/*
 * Handles a dialog button press by cancelling the dialog and starting MyCurriculum, carrying over
 * the matricule, niveau and annee read from the TweetAdaptMain activity through its static
 * getters.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class ReturnToCurriculumListener implements DialogInterface.OnClickListener { //Gestionnaire d'appui sur le bouton

    public final TweetAdaptMain activity;

    public ReturnToCurriculumListener(TweetAdaptMain tweetAdaptMain) {
        this.activity = tweetAdaptMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        //retour
        Intent intent = new Intent(activity.getApplicationContext(), MyCurriculum.class);
        // The keys matricule, niveau and annee match those used by the other handlers here when
        // they start screens.
        intent.putExtra("matricule", TweetAdaptMain.getMatricule(activity));
        intent.putExtra("niveau", TweetAdaptMain.getNiveau(activity));
        intent.putExtra("annee", TweetAdaptMain.getAnnee(activity));
        activity.startActivity(intent);
    }
}
