/*
 * On click, builds and shows the semester 3 dialog from the MyCurriculum host, using the builder
 * for SDK_INT above 20 (Lollipop and later) and the compat builder otherwise.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumDialogListenerB implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public CurriculumDialogListenerB(MyCurriculum mc) {
        curriculum = mc;
    }

    @Override
    public void onClick(View v) {


		if (Build.VERSION.SDK_INT > 20) {
				Dialog d = curriculum.createSemester3Dialog();
				d.show();
		} else {

				Dialog d = curriculum.createSemester3CompatDialog();
				d.show();
		}

    }
}
