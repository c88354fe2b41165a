/*
 * Dialog button listener that only cancels the clicked dialog. The MyCurriculum argument is not
 * kept.
 */
package app.handlers;

import android.content.DialogInterface;

import brivemex.geststudenthecm.MyCurriculum;

public class CurriculumCancelClick implements DialogInterface.OnClickListener {

    public CurriculumCancelClick(MyCurriculum curriculum) { }

    @Override
    public void onClick(DialogInterface p0, int p1) {
        p0.cancel();
    }
}
