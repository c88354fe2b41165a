/*
 * Each click calls boom() on the home screen's boomMenu1, read from the held ConnectxionHome at
 * click time rather than captured once.
 */
package app.handlers;

import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;

public class ActionItemClickListener implements View.OnClickListener {
    public final ConnectxionHome home;

    public ActionItemClickListener(ConnectxionHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.boomMenu1.boom();
    }
}
