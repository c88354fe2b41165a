/*
 * Opens a semester picker dialog for the curriculum screen with two buttons, one per semester.
 * Each button gets a press effect chosen by API level and a label built from the semestre string
 * resource with the number 1 or 2. Each also gets its own listener, constructed with this object
 * and the button, so the listener can reach the curriculum activity and read the clicked label.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

import app.util.HttpHelper;

public class ChooseSemesterClickListener implements View.OnClickListener{

    public final MyCurriculum curriculum;

    public ChooseSemesterClickListener(MyCurriculum curriculum){
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {
        final Dialog pickerDialog = new Dialog(curriculum);
        pickerDialog.setContentView(R.layout.choix_semestre);

        Button button = (Button)pickerDialog.findViewById(R.id.button);
        Button button2 = (Button)pickerDialog.findViewById(R.id.button2);

        int sdk = Build.VERSION.SDK_INT;

        // KITKAT_WATCH is API 20, so from API 21 on the curriculum's instance effect is used, and
        // older devices fall back to the static buttonEffect.
        if(sdk > Build.VERSION_CODES.KITKAT_WATCH){
            curriculum.applyPressEffect(button);
            curriculum.applyPressEffect(button2);
        }else{
            MyCurriculum.buttonEffect(button);
            MyCurriculum.buttonEffect(button2);
        }

        // The last argument is the semester number, so this call labels the first button and the
        // same call with 2 labels the second.
        button.setText(HttpHelper.buildLabel(curriculum,R.string.semestre,
                new StringBuilder(),"",1));
        button2.setText(HttpHelper.buildLabel(curriculum,R.string.semestre,
                new StringBuilder(),"",2));

        button.setOnClickListener(new SemesterTweetListenerA(this, button));
        button2.setOnClickListener(new SemesterTweetListenerB(this, button2));

        pickerDialog.setTitle(curriculum.getResources().
                getString(R.string.listevalider));
        pickerDialog.show();
    }
}
