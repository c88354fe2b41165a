/*
 * On a dialog button press, cancels the dialog and returns to the MyCurriculum screen, forwarding
 * the matricule, niveau and annee held by TweetAdaptMain so the same values carry over.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class ReturnToCurriculumConfirmListener implements DialogInterface.OnClickListener {//Gestionnaire d'appui sur le bouton

    public final TweetAdaptMain activity;

    public ReturnToCurriculumConfirmListener(TweetAdaptMain tweetAdaptMain) {
        this.activity = tweetAdaptMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling first closes the dialog before the new screen is started.
        dialog.cancel();
        //retour
        Intent intent = new Intent(activity.getApplicationContext(), MyCurriculum.class);
        intent.putExtra("matricule", TweetAdaptMain.getMatricule(activity));
        intent.putExtra("niveau", TweetAdaptMain.getNiveau(activity));
        intent.putExtra("annee", TweetAdaptMain.getAnnee(activity));
        activity.startActivity(intent);
    }
}
