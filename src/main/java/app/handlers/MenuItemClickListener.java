/*
 * Each click calls boom() on the home screen's boomMenu2, read from the held ConnectxionHome at
 * click time.
 */
package app.handlers;

import android.view.View;

import brivemex.geststudenthecm.ConnectxionHome;

public class MenuItemClickListener implements View.OnClickListener {
    public final ConnectxionHome home;

    public MenuItemClickListener(ConnectxionHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.boomMenu2.boom();
    }
}
