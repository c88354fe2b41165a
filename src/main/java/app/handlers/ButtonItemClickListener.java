/*
 * Each click calls boom() on the home screen's boomMenu3, read from the held ConnectxionHome at
 * click time rather than captured once.
 */
package app.handlers;

import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;

public class ButtonItemClickListener implements View.OnClickListener {
    public final ConnectxionHome home;

    public ButtonItemClickListener(ConnectxionHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.boomMenu3.boom();
    }
}
