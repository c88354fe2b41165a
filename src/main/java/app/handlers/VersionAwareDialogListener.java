/*
 * Opens the first-semester dialog, choosing the dialog builder by platform version at click time.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class VersionAwareDialogListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public VersionAwareDialogListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        // SDK_INT above 20 means API 21 or newer; older devices get the compat dialog instead.
        if (Build.VERSION.SDK_INT > 20)
            curriculum.createSemester1Dialog().show();
        else
            curriculum.createSemester1CompatDialog().show();
    }
}
