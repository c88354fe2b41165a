/*
 * Opens the TweetAdaptMain screen when a semester button is clicked. It passes the curriculum's
 * matricule and level, plus a semester id derived from the label of the button fixed at
 * construction. The owner supplies the curriculum activity used both as the context and as the
 * source of the extras.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

import app.util.HttpHelper;

public class SemesterOpenListener implements View.OnClickListener {

    public final SemesterDialogOpener owner;
    public final Button button;

    public SemesterOpenListener(SemesterDialogOpener owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(owner.curriculum.getApplicationContext(),
                TweetAdaptMain.class);

        mIntent.putExtra("matricule", MyCurriculum.getMatricule(owner.curriculum));
        mIntent.putExtra("niveau", MyCurriculum.getNiveau(owner.curriculum));

        // HttpHelper.putExtra also receives the intent and the annee key. The label's character at
        // index 9 is appended to the value it returns, and that text becomes idSemestre, so a
        // label under ten characters throws StringIndexOutOfBoundsException.
        mIntent.putExtra("idSemestre", HttpHelper.putExtra(owner.curriculum,mIntent,
                "annee","").append(button.getText().charAt(9)).toString());

        owner.curriculum.startActivity(mIntent);
    }
}
