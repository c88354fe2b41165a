/*
 * Click listener that shows the semester 3 dialog built by MyCurriculum, using the regular builder
 * on API levels above 20 and the compat builder on older devices.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumPrimaryMenuListener implements View.OnClickListener {
    public CurriculumPrimaryMenuListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v)
    {
        if(Build.VERSION.SDK_INT > 20)
            curriculum.createSemester3Dialog().show();
        else
            curriculum.createSemester3CompatDialog().show();
    }

    public final MyCurriculum curriculum;
}
