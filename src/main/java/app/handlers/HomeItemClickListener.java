/*
 * Each click calls boom() on the home screen's boomMenu0, read from the held ConnectxionHome at
 * click time.
 */
package app.handlers;

import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;

public class HomeItemClickListener implements View.OnClickListener {
    public final ConnectxionHome home;

    public HomeItemClickListener(ConnectxionHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.boomMenu0.boom();
    }
}
