package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;
import app.util.HttpHelper;

/**
 * Shows a dialog with two buttons, labelled semester 5 and 6, that open the matching lists.
 */
public class SemesterDialogClick implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public SemesterDialogClick(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.curriculum);
        dialog.setContentView(R.layout.choix_semestre);
        Button firstButton = (Button) dialog.findViewById(R.id.button);
        Button secondButton = (Button) dialog.findViewById(R.id.button2);
        // API 21 and later use the activity's press effect, and older versions use the static one.
        if (Build.VERSION.SDK_INT > 20) {
            this.curriculum.applyPressEffect(firstButton);
            this.curriculum.applyPressEffect(secondButton);
        } else {
            MyCurriculum.buttonEffect(firstButton);
            MyCurriculum.buttonEffect(secondButton);
        }

        StringBuilder firstLabel = new StringBuilder();
        // The labels append 5 and 6 to the semester text. The choice listeners read index 9 of
        // these labels, so the text must keep the number at that position.
        firstButton.setText(HttpHelper.buildLabel(this.curriculum, R.string.semestre, firstLabel, "", 5));
        StringBuilder secondLabel = new StringBuilder();
        secondButton.setText(HttpHelper.buildLabel(this.curriculum, R.string.semestre, secondLabel, "", 6));
        firstButton.setOnClickListener(new SemesterChoiceListenerA(this, firstButton));
        secondButton.setOnClickListener(new SemesterChoiceListenerB(this, secondButton));
        dialog.setTitle(this.curriculum.getResources().getString(R.string.listevalider));
        dialog.show();
    }
}
