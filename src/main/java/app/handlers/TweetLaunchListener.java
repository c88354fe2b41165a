package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;
import app.util.HttpHelper;

/**
 * Opens TweetAdaptMain using the last character of the year 1 button's label.
 */
public class TweetLaunchListener implements DialogInterface.OnClickListener {
    public final MyCurriculum curriculum;

    public TweetLaunchListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.curriculum.getApplicationContext(), TweetAdaptMain.class);
        intent.putExtra("matricule", MyCurriculum.getMatricule(this.curriculum));
        intent.putExtra("niveau", MyCurriculum.getNiveau(this.curriculum));
        // The semester id is the final character of the label, so an empty label throws an
        // exception and only a single-digit suffix carries over.
        intent.putExtra("idSemestre", HttpHelper.putExtra(this.curriculum, intent, "annee", "").append(this.curriculum.year1Button1.getText().charAt(this.curriculum.year1Button1.getText().length() - 1)).toString());
        this.curriculum.startActivity(intent);
    }
}
