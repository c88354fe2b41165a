package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

/**
 * Click handler that opens the first-year annual dialog, choosing the Lollipop or the compat
 * variant by API level.
 */
public class CurriculumThirdDialogOpener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public CurriculumThirdDialogOpener(MyCurriculum myCurriculum) {
        this.curriculum = myCurriculum;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT>20) {
            curriculum.createYear1AnnualDialog().show();//spécifique à Lollipop aller voir MyCurriculum.java pour ces méthodes
        }
        else {
            curriculum.createYear1CompatDialog().show(); //spécifique aux version antérieur à 5.0 Lollipop
        }
    }
}
