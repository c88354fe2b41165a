/*
 * Shows the second-semester dialog. On API level 21 and above it uses the one built by
 * createSemester2Dialog, and on older releases it uses the compat version.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class ShowDialogListener implements View.OnClickListener {
    public final MyCurriculum curriculum;

    public ShowDialogListener(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        if (android.os.Build.VERSION.SDK_INT > 20) {
            curriculum.createSemester2Dialog().show();
        } else {

            curriculum.createSemester2CompatDialog().show();
        }
    }
}
