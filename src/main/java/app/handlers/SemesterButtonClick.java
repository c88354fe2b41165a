/*
 * Click listener for the first button of SemesterDialogClick2's dialog. It starts TweetAdaptMain
 * with the matricule and niveau from MyCurriculum and an idSemestre built from the button's label.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

public class SemesterButtonClick implements View.OnClickListener {

    public final SemesterDialogClick2 dialogHelper;

    public final Button button;

    public SemesterButtonClick(SemesterDialogClick2 dialogHelper, Button button) {
        this.dialogHelper = dialogHelper;
        this.button = button;
    }

    @Override
    public void onClick(View p1) {
        Intent e = new Intent(dialogHelper.curriculum.getApplicationContext(), TweetAdaptMain.class);
        e.putExtra("matricule",MyCurriculum.getMatricule(dialogHelper.curriculum));
        e.putExtra("niveau",MyCurriculum.getNiveau(dialogHelper.curriculum));
        // HttpHelper.putExtra gets the intent and the key annee, and the builder it returns gets
        // label character index 9 appended. A label shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        e.putExtra("idSemestre",HttpHelper.putExtra(dialogHelper.curriculum, e, "annee", "").append(button.getText().charAt(9)).toString());
        dialogHelper.curriculum.startActivity(e);
    }
}
