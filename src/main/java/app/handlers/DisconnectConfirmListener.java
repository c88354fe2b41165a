package app.handlers;

import brivemex.geststudenthecm.Confirm_deconnexion;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Clears the initialized flag and the session before closing the activity.
 */
public class DisconnectConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final Confirm_deconnexion activity;

    public DisconnectConfirmListener(Confirm_deconnexion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        DateHolder.initialized = false;
        this.activity.sessionManager.logout();
        this.activity.finish();
    }
}
