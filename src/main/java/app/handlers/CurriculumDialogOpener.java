package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Click handler that opens the first-semester dialog, choosing the Lollipop or the compat variant
 * by API level.
 */
public class CurriculumDialogOpener implements View.OnClickListener {
    public final MyCurriculum curriculum;
    public CurriculumDialogOpener(MyCurriculum myCurriculum) {
        this.curriculum = myCurriculum;
    }

    @Override
    public void onClick(View v) {
        // API 21 is Android 5.0, so levels 21 and up take the Lollipop dialog.
        if (Build.VERSION.SDK_INT>20) {
            curriculum.createSemester1Dialog().show(); //spécifique à Lollipop aller voir MyCurriculum.java pour ces méthodes
        }
        else {
            curriculum.createSemester1CompatDialog().show(); //spécifique aux version antérieur à 5.0 Lollipop
        }
    }
}
