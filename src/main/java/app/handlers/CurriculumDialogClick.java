/*
 * Click listener on MyCurriculum that shows the year-2 annual dialog. It uses
 * createYear2AnnualDialog on API level 21 and above and createYear2CompatDialog on older devices.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumDialogClick implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumDialogClick(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT > 20) {
            curriculum.createYear2AnnualDialog().show();
        }
        else {
            curriculum.createYear2CompatDialog().show();
        }
    }
}
