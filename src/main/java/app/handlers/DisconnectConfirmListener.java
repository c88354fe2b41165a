package app.handlers;

import brivemex.geststudenthecm.Confirm_deconnexion;
import e.a.a.h_2;
import e.a.a.b_2;

/**
 * Clears the initialized flag and the session before closing the activity.
 */
public class DisconnectConfirmListener implements h_2.k {
    public final Confirm_deconnexion activity;

    public DisconnectConfirmListener(Confirm_deconnexion activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 dialog, b_2 action) {
        DateHolder.initialized = false;
        this.activity.sessionManager.clearSession();
        this.activity.finish();
    }
}
