/*
 * Boom menu button handler that opens the specification table for the home screen's
 * second-semester label. It sends the student's identity, level and year as extras and sets the
 * dragger to slide in from the left.
 */
package app.handlers;

import android.content.Intent;

import com.github.ppamorim.dragger.DraggerPosition;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.SpecificationTable;

public class SpecificationTableAltListener implements OnBMClickListener {
    public final String username;
    public final String matricule;
    public final String niveau;
    public final String annee;
    public final ConnectxionHome homeScreen;

    /**
     * Arguments map in order to username, matricule, niveau and annee.
     */
    public SpecificationTableAltListener(ConnectxionHome home, String s, String s1, String s2, String s3) {
        homeScreen = home;
        username = s;
        matricule = s1;
        niveau = s2;
        annee = s3;
    }

    public void onBoomButtonClick(int index) {
        Intent intent = new Intent(homeScreen, SpecificationTable.class);
        intent.putExtra("USERNAME", username);
        intent.putExtra("matricule", matricule);
        intent.putExtra("niveau", niveau);

        intent.putExtra("annee", annee);
        // Takes the second space-separated word of the label, so a label "Semestre 2" sends "2". A
        // label with no space throws ArrayIndexOutOfBoundsException.
        intent.putExtra("idSemestre", homeScreen.semester2Label.split(" ")[1] + "");

        intent.putExtra("drag_position", DraggerPosition.LEFT);

        homeScreen.startActivity(intent);
        homeScreen.overridePendingTransition(R.anim.anim2, R.anim.anim1);
    }

}
