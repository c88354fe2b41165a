/*
 * Starts the Request screen from the home screen with matricule, niveau and annee as extras, then
 * applies the slide animation.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;

public class RequestClickListener implements View.OnClickListener {
    public final String matricule;
    public final String niveau;
    public final String annee;
    public final ConnectxionHome homeScreen;

    /**
     * Arguments map in order to matricule, niveau and annee.
     */
    public RequestClickListener(ConnectxionHome home, String s, String s1, String s2) {
        homeScreen = home;
        matricule = s;
        niveau = s1;
        annee = s2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(homeScreen, Request.class);
        intent.putExtra("matricule", matricule);
        intent.putExtra("niveau", niveau);
        intent.putExtra("annee", annee);
        homeScreen.startActivity(intent);
        // Called after startActivity so the transition applies to the launch just made.
        homeScreen.overridePendingTransition(R.anim.dubas, 0);
    }
}
