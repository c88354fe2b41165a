package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Opens the semester 6 dialog, using the compat version on API 20 and below.
 */
public class CurriculumBListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumBListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > 20) {
            this.curriculum.createSemester6Dialog().show();
        } else {
            this.curriculum.createSemester6CompatDialog().show();
        }

    }
}
