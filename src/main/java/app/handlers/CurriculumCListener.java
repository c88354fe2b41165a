package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Opens the year 3 annual dialog, using the compat version on API 20 and below.
 */
public class CurriculumCListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumCListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > 20) {
            this.curriculum.createYear3AnnualDialog().show();
        } else {
            this.curriculum.createYear3CompatDialog().show();
        }

    }
}
