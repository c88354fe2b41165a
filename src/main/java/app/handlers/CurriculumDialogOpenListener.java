/*
 * Shows the curriculum screen's second-semester dialog when the view is clicked. It chooses the
 * regular dialog on API 21 and above and the compatibility dialog on API 20 and below.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumDialogOpenListener implements View.OnClickListener{

    public final MyCurriculum curriculum;

    public CurriculumDialogOpenListener(MyCurriculum curriculum){
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        int sdk = Build.VERSION.SDK_INT;

        // A device on API 20 exactly takes the compat branch, because the comparison is strict.
        if(sdk > Build.VERSION_CODES.KITKAT_WATCH){
            curriculum.createSemester2Dialog().show();
        }else{
            curriculum.createSemester2CompatDialog().show();
        }
    }
}
