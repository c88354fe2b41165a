/*
 * Click listener that shows the semester 4 dialog from MyCurriculum, using the regular builder on
 * API levels above 20 and otherwise the compat builder.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumSecondaryMenuListener implements View.OnClickListener {
    public CurriculumSecondaryMenuListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v)
    {
        if(Build.VERSION.SDK_INT > 20)
            curriculum.createSemester4Dialog().show();
        else
            curriculum.createSemester4CompatDialog().show();
    }

    public final MyCurriculum curriculum;
}
