/*
 * Click listener on Academic_Result_Home that shows the annual dialog. It uses buildAnnualDialog
 * on API level 21 and above and buildAnnualLegacyDialog on older devices.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import brivemex.geststudenthecm.Academic_Result_Home;

public class ResultHomeSettingsClick implements View.OnClickListener {

    public final Academic_Result_Home home;

    public ResultHomeSettingsClick(Academic_Result_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT > 20) {
            home.buildAnnualDialog().show();
        }
        else {
            home.buildAnnualLegacyDialog().show();
        }
    }
}
