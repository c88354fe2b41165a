/*
 * Opens the MyCurriculum screen for the student whose name, matricule, level and year were
 * captured when the listener was built, adding the home screen's current filiereId.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

public class OpenCurriculumListener implements View.OnClickListener {
    public final String username;
    public final String matricule;
    public final String level;
    public final String year;
    public final ConnectxionHome home;

    public OpenCurriculumListener(ConnectxionHome home, String username, String matricule, String level, String year) {
        this.home = home;
        this.username = username;
        this.matricule = matricule;
        this.level = level;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        Intent intentCurriculum = new Intent(home, MyCurriculum.class);
        // The filiereId is read from the home screen at click time, unlike the other extras, which
        // are fixed at construction.
        intentCurriculum.putExtra("idFiliere", home.filiereId);
        intentCurriculum.putExtra("USERNAME", username);
        intentCurriculum.putExtra("matricule", matricule);
        intentCurriculum.putExtra("niveau", level);
        intentCurriculum.putExtra("annee", year);
        home.startActivity(intentCurriculum);
        // Uses R.anim.dubas for the entering screen; 0 means the leaving screen has no animation.
        home.overridePendingTransition(R.anim.dubas, 0);
    }
}
