package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

/**
 * Shows a dialog with two semester buttons, styling them by API level and wiring each to a
 * launcher.
 */
public class SemesterDialogOpener implements View.OnClickListener {
    public final MyCurriculum curriculum;
    public SemesterDialogOpener(MyCurriculum myCurriculum) {
        this.curriculum = myCurriculum;
    }

    @Override
    public void onClick(View v) {
        final Dialog d1 = new Dialog(curriculum);
        d1.setContentView(R.layout.choix_semestre);
        final Button b1 = (Button) d1.findViewById(R.id.button);
        Button b2 = (Button) d1.findViewById(R.id.button2);
        if(Build.VERSION.SDK_INT>20) {
            //on appelle la méthode applyPressEffect de MyCurriculum puisque c'est spécifique à Lollipop.
            curriculum.applyPressEffect(b1);
            curriculum.applyPressEffect(b2);
        }
        else { //on appelle une autre méthode mais semblable à celle précédente.
            MyCurriculum.buttonEffect(b1);
            MyCurriculum.buttonEffect(b2);
        }
        // Button texts are built from the semestre string plus the number; the launchers later
        // read that number as character 9, so the resource text must keep it at that position.
        b1.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, new StringBuilder(), "", 1));
        b2.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, new StringBuilder(), "", 2));
        // Button 1 and button 2 use different listener classes.
        b1.setOnClickListener(new SemesterOpenListener(this, b1)); //ajout du gestionnaire de click listener sur le bouton semestre choisi.
        b2.setOnClickListener(new SemesterChoiceLauncher(this, b2));
        d1.setTitle(curriculum.getResources().getString(R.string.listevalider));
        d1.show();
    }
}
