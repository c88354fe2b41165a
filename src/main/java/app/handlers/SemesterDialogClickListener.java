/*
 * Click listener that builds and shows a small dialog for picking a semester. It inflates
 * choix_semestre and gives both buttons a press effect suited to the API level. It labels the
 * buttons through HttpHelper.buildLabel with the numbers 1 and 2, then hands each button to its
 * own listener, which opens the next screen for that choice.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

public class SemesterDialogClickListener implements View.OnClickListener {
    public SemesterDialogClickListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        Dialog chooseSemester = new Dialog(curriculum);
        chooseSemester.setContentView(R.layout.choix_semestre);
        Button semester1 = (Button)chooseSemester.findViewById(R.id.button);
        Button semester2 = (Button)chooseSemester.findViewById(R.id.button2);
        // Above API 20 the press effect comes from the curriculum's applyPressEffect; older
        // devices use the static buttonEffect instead.
        if(Build.VERSION.SDK_INT > 20)
        {
            curriculum.applyPressEffect(semester1);
            curriculum.applyPressEffect(semester2);
        }
        else
        {
            MyCurriculum.buttonEffect(semester1);
            MyCurriculum.buttonEffect(semester2);
        }
        StringBuilder strbuild = new StringBuilder();
        semester1.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, strbuild, "", 1));
        strbuild = new StringBuilder();
        semester2.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, strbuild, "", 2));
        // Each listener keeps a reference to its button, because it reads a character of that
        // button's label when clicked.
        semester1.setOnClickListener(new SemesterFirstButtonListener(
                SemesterDialogClickListener.this, semester1));
        semester2.setOnClickListener(new SemesterSecondButtonListener(
                SemesterDialogClickListener.this, semester2));
        chooseSemester.setTitle(curriculum.getResources().getString(R.string.listevalider));
        chooseSemester.show();
    }

    public final MyCurriculum curriculum;
}
