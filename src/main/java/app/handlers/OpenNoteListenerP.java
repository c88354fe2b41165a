package app.handlers;

import android.content.Intent;

import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.MyNote;
import brivemex.geststudenthecm.R;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.github.ppamorim.dragger.DraggerPosition;

/**
 * Opens the notes for the first semester label.
 */
public class OpenNoteListenerP implements OnBMClickListener {
    public final ConnectxionHome home;
    public final String username;
    public final String matricule;
    public final String niveau;
    public final String annee;

    public OpenNoteListenerP(ConnectxionHome home, String username, String matricule, String niveau, String annee) {
        this.home = home;
        this.username = username;
        this.matricule = matricule;
        this.niveau = niveau;
        this.annee = annee;
    }

    @Override
    public void onBoomButtonClick(int index) {
        Intent intent = new Intent(this.home, MyNote.class);
        intent.putExtra("USERNAME", this.username);
        intent.putExtra("matricule", this.matricule);
        intent.putExtra("niveau", this.niveau);
        intent.putExtra("annee", this.annee);
        // The label must contain a space. The token after the first space becomes the semester id,
        // so "Semestre 1" gives "1"; without a space, split throws an index exception.
        intent.putExtra("idSemestre", "" + this.home.semester1Label.split(" ")[1]);
        intent.putExtra("drag_position", DraggerPosition.LEFT);
        this.home.startActivity(intent);
        this.home.overridePendingTransition(R.anim.anim2, R.anim.anim1);
    }
}
