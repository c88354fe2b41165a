/*
 * Click listener on Academic_Result_Home that shows the second-semester dialog. It uses
 * buildSemester2Dialog on API level 21 and above and buildSemester2LegacyDialog below that.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;

public class ResultHomeOptionsClick implements View.OnClickListener {

    public final Academic_Result_Home home;

    public ResultHomeOptionsClick(Academic_Result_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT > 20) {
            home.buildSemester2Dialog().show();
        }
        else {
            home.buildSemester2LegacyDialog().show();
        }
    }
}
