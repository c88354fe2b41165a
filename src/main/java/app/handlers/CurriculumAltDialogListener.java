/*
 * Shows the curriculum screen's first-year annual dialog when the view is clicked. It picks the
 * dialog built for API 21 and above, or the compatibility dialog on API 20 and below.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumAltDialogListener implements View.OnClickListener{

    public final MyCurriculum curriculum;

    public CurriculumAltDialogListener(MyCurriculum curriculum){
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        int sdk = Build.VERSION.SDK_INT;

        // The cut-off is the same KITKAT_WATCH (API 20) check used by the other curriculum
        // listeners.
        if(sdk > Build.VERSION_CODES.KITKAT_WATCH){
            curriculum.createYear1AnnualDialog().show();
        }else{
            curriculum.createYear1CompatDialog().show();
        }
    }
}
