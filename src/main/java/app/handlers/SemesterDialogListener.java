/*
 * On a click from the curriculum screen, opens a plain dialog with two semester buttons and a
 * title. The labels come from HttpHelper.buildLabel with 3 and 4. Each button starts the semester
 * detail screen through its own opener listener, and the press effect is chosen by API level.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

public class SemesterDialogListener implements  View.OnClickListener{

    public final MyCurriculum curriculum;

    public SemesterDialogListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        Dialog customD = new Dialog(curriculum);
        customD.setContentView(R.layout.choix_semestre);

        final Button button1 = (Button) customD.findViewById(R.id.button);
        final Button button2 = (Button) customD.findViewById(R.id.button2);
        // Above API 20 the instance applyPressEffect is used; otherwise the static buttonEffect is
        // used.
        if (Build.VERSION.SDK_INT > 20) {
          curriculum.applyPressEffect(button1);
          curriculum.applyPressEffect(button2);
        } else {
            MyCurriculum.buttonEffect(button1);
            MyCurriculum.buttonEffect(button2);

        }
        // Both opener listeners read character index 9 of these labels as the semester digit, so
        // the label format has to keep that digit at that position.
        button1.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, new StringBuilder(), "", 3));
        button2.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, new StringBuilder(), "", 4));
        button1.setOnClickListener(new SemesterOpenListener2(this, button1));
        button2.setOnClickListener(new SemesterOpenAltListener(this, button2));
        customD.setTitle(curriculum.getResources().getString(R.string.listevalider));
        customD.show();
    }


}
