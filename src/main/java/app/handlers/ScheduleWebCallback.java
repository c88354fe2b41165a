/*
 * Boom-menu callback that opens the first-semester timetable in ShowWebView. The student extras
 * are captured at construction, while the field id and semester label are read from the home
 * screen at click time. The clicked index is not consulted.
 */
package app.handlers;

import android.content.Intent;

import com.github.ppamorim.dragger.DraggerPosition;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.ShowWebView;

public class ScheduleWebCallback implements OnBMClickListener {
    public final ConnectxionHome home;
    public final String username;
    public final String matricule;
    public final String level;
    public final String year;

    public ScheduleWebCallback(ConnectxionHome home, String username, String matricule, String level, String year) {
        this.home = home;
        this.username = username;
        this.matricule = matricule;
        this.level = level;
        this.year = year;
    }

    @Override
    public void onBoomButtonClick(int index) {
        Intent intent = new Intent(home, ShowWebView.class);
        intent.putExtra("USERNAME", username);
        intent.putExtra("matricule", matricule);
        intent.putExtra("niveau", level);
        intent.putExtra("annee", year);
        // Takes the second space-separated word of the label; for "Semestre 1" that is "1". A
        // label without a space makes index 1 throw.
        intent.putExtra("idSemestre", home.semester1Label.split(" ")[1] + "");
        // For filiereId 7 and label "Semestre 1", the URL ends in "/emploi/7/s1.php".
        intent.putExtra("url", "https://timetable.example/mobile/emploi/" + home.filiereId + "/" + "s" + home.semester1Label.split(" ")[1] + ".php");
        // Tells the web view screen to drag in from the left, matching the anim2/anim1 transition
        // below.
        intent.putExtra("drag_position", DraggerPosition.LEFT);
        home.startActivity(intent);
        home.overridePendingTransition(R.anim.anim2, R.anim.anim1);
    }
}
