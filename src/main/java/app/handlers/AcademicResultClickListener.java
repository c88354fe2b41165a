/*
 * Opens the academic result screen from the home screen. It passes the student's identity and
 * study year as intent extras and applies slide animations around the launch.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.R;

public class AcademicResultClickListener implements View.OnClickListener {
    public final String username;
    public final String matricule;
    public final String niveau;
    public final String annee;
    public final ConnectxionHome homeScreen;

    /**
     * Arguments map in order to username, matricule, niveau and annee.
     */
    public AcademicResultClickListener(ConnectxionHome home, String s, String s1, String s2, String s3) {
        homeScreen = home;
        username = s;
        matricule = s1;
        niveau = s2;
        annee = s3;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(homeScreen, Academic_Result_Home.class);
        // Read when the click happens, so a filiereId the home screen sets after this listener is
        // built is still sent.
        intent.putExtra("idFiliere", homeScreen.filiereId);
        intent.putExtra("USERNAME", username);
        intent.putExtra("matricule", matricule);
        intent.putExtra("niveau", niveau);
        intent.putExtra("annee", annee);

        homeScreen.overridePendingTransition(R.anim.vershaut, 0);

        homeScreen.startActivity(intent);
        homeScreen.overridePendingTransition(R.anim.dubas, 0);
    }
}
