/*
 * Opens a year dialog from the curriculum screen on a click, and the running Android API level
 * decides which dialog builder is used.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumClickListener implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumClickListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {

        // API levels above 20 get the annual dialog, and level 20 and below get the compat dialog.
        if(Build.VERSION.SDK_INT > 20) {

         curriculum.createYear2AnnualDialog().show();

        }else curriculum.createYear2CompatDialog().show();


    }
}
