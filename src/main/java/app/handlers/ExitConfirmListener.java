/*
 * Dialog callback that ends the session. It clears DateHolder.initialized, logs out through the
 * activity's sessionManager, and then finishes the LevelActivity it was given.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ExitConfirmListener implements MaterialDialog.SingleButtonCallback {
    public ExitConfirmListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        DateHolder.initialized = false;
        activity.sessionManager.logout();
        activity.finish();
    }

    public final LevelActivity activity;
}
