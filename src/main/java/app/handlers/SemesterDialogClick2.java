/*
 * Click listener on MyCurriculum that opens a plain Dialog with the choix_semestre layout and two
 * semester buttons. Each button gets a press effect chosen by API level and a label built by
 * HttpHelper.buildLabel from the semestre string with 3 or 4. Each also gets a handler that starts
 * TweetAdaptMain and reaches the curriculum through this object.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.util.HttpHelper;

import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.R;

public class SemesterDialogClick2 implements View.OnClickListener {

    public final MyCurriculum curriculum;

    public SemesterDialogClick2(MyCurriculum curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View v) {

        final Dialog dialog=new Dialog(curriculum);
        dialog.setContentView(R.layout.choix_semestre);

        Button button=(Button)dialog.findViewById(R.id.button);
        Button button2=(Button)dialog.findViewById(R.id.button2);

        // On API level 21 and above, the instance method applyPressEffect is used; older devices
        // use the static buttonEffect.
        if (Build.VERSION.SDK_INT > 20) {
            curriculum.applyPressEffect(button);
            curriculum.applyPressEffect(button2);
        }
        else {
            MyCurriculum.buttonEffect(button);
            MyCurriculum.buttonEffect(button2);
        }

        // SemesterButtonClick and SemesterConfirmClick read label character index 9 as idSemestre,
        // so the built text must put the semester number at that index.
        StringBuilder builder = new StringBuilder();
        button.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, builder, "", 3));
        StringBuilder builder2 = new StringBuilder();
        button2.setText(HttpHelper.buildLabel(curriculum, R.string.semestre, builder2, "", 4));

        SemesterButtonClick v1 = new SemesterButtonClick(this, button);
        button.setOnClickListener(v1);

        button2.setOnClickListener(new SemesterConfirmClick(this,button2));

        dialog.setTitle(curriculum.getResources().getString(R.string.listevalider));
        dialog.show();
    }

}
