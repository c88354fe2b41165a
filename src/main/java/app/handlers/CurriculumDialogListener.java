/*
 * On click, builds and shows the first-year annual dialog from the MyCurriculum host, using the
 * builder for SDK_INT above 20 (Lollipop and later) and the compat builder on older releases.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumDialogListener implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumDialogListener(MyCurriculum mc) {
        curriculum = mc;
    }

    @Override
    public void onClick(View v) {

		if (Build.VERSION.SDK_INT > 20) {
				Dialog d = curriculum.createYear1AnnualDialog();
				d.show();
		} else {
				Dialog d = curriculum.createYear1CompatDialog();
				d.show();
		}

    }
}
