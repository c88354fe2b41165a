/*
 * Click listener on MyCurriculum that shows the first-semester dialog. It uses
 * createSemester1Dialog on API level 21 and above and createSemester1CompatDialog on older
 * devices.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumMenuClick implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumMenuClick(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {

        if (Build.VERSION.SDK_INT > 20) {
            curriculum.createSemester1Dialog().show();
        }
        else {
            curriculum.createSemester1CompatDialog().show();
        }
    }
}
