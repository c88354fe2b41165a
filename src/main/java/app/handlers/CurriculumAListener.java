package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Opens the semester 5 dialog, using the compat version on API 20 and below.
 */
public class CurriculumAListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumAListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > 20) {
            this.curriculum.createSemester5Dialog().show();
        } else {
            this.curriculum.createSemester5CompatDialog().show();
        }

    }
}
