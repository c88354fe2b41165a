package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Click handler that opens the second-semester dialog, choosing the Lollipop or the compat variant
 * by API level.
 */
public class CurriculumSecondDialogOpener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumSecondDialogOpener(MyCurriculum myCurriculum) {
        this.curriculum = myCurriculum;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT>20) { //Si l'API du système est supérieure à 20, soit Android 5.0 ou plus
            curriculum.createSemester2Dialog().show(); //spécifique à Lollipop aller voir MyCurriculum.java pour ces méthodes
        }
        else {
            curriculum.createSemester2CompatDialog().show(); //spécifique aux versions antérieures à 5.0 Lollipop
        }
    }
}
