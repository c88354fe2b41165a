package app.handlers;

import brivemex.geststudenthecm.Confirm_deconnexion;
import e.a.a.h_2;
import e.a.a.b_2;
import e.i.b.a.c_2.a_2;

/**
 * On confirm it passes true to the callback, then closes the activity.
 */
public class ConfirmDisconnectListener implements h_2.k {
    public final Confirm_deconnexion activity;
    public final a_2 callback;

    public ConfirmDisconnectListener(Confirm_deconnexion activity, a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(h_2 dialog, b_2 action) {
        this.callback.a(Boolean.valueOf(true));
        this.activity.finish();
    }
}
