package app.handlers;

import brivemex.geststudenthecm.Confirm_deconnexion;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import dialog.styled.IntroBuilder;

/**
 * On confirm it passes true to the callback, then closes the activity.
 */
public class ConfirmDisconnectListener implements MaterialDialog.SingleButtonCallback {
    public final Confirm_deconnexion activity;
    public final IntroBuilder callback;

    public ConfirmDisconnectListener(Confirm_deconnexion activity, IntroBuilder callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.callback.setResult(true);
        this.activity.finish();
    }
}
