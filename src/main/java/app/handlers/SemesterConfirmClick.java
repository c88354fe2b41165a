package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.TweetAdaptMain;

/**
 * Click listener for the second button of SemesterDialogClick2's dialog. It starts TweetAdaptMain
 * with matricule, niveau and an idSemestre derived from this button's label.
 */
public class SemesterConfirmClick implements View.OnClickListener {

    public final SemesterDialogClick2 dialogHelper;

    public final Button button;

    public SemesterConfirmClick(SemesterDialogClick2 dialogHelper, Button button) {
        this.dialogHelper = dialogHelper;
        this.button = button;
    }

    @Override
    public void onClick(View p1) {
        Intent e=new Intent(dialogHelper.curriculum.getApplicationContext(),TweetAdaptMain.class);
        e.putExtra("matricule", MyCurriculum.getMatricule(dialogHelper.curriculum));
        e.putExtra("niveau", MyCurriculum.getNiveau(dialogHelper.curriculum));
        // The builder returned by HttpHelper.putExtra for the key annee is extended with label
        // character index 9. For a ten-character label such as "Semester 4", that character is
        // "4".
        e.putExtra("idSemestre", HttpHelper.putExtra(dialogHelper.curriculum, e, "annee", "").append(button.getText().charAt(9)).toString());
        dialogHelper.curriculum.startActivity(e);
    }
}
