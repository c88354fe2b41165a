/*
 * Boom menu button handler that opens the specification table for the first-semester label of the
 * home screen. It passes identity, level and year extras and a left drag position, then plays the
 * enter and exit animations.
 */
package app.handlers;

import android.content.Intent;

import com.github.ppamorim.dragger.DraggerPosition;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.SpecificationTable;

public class SpecificationTableListener implements OnBMClickListener {
    public final String username;
    public final String matricule;
    public final String niveau;
    public final String annee;
    public final ConnectxionHome homeScreen;

    /**
     * Arguments map in order to username, matricule, niveau and annee.
     */
    public SpecificationTableListener(ConnectxionHome home, String s, String s1, String s2, String s3) {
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
        // Uses the word after the first space, so a label "Semestre 1" sends "1". A label with no
        // space throws ArrayIndexOutOfBoundsException.
        intent.putExtra("idSemestre", homeScreen.semester1Label.split(" ")[1] + "");

        intent.putExtra("drag_position", DraggerPosition.LEFT);

        homeScreen.startActivity(intent);

        homeScreen.overridePendingTransition(R.anim.anim2, R.anim.anim1);
    }

}
