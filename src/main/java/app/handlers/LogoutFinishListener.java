/*
 * Positive-button callback for the document logout dialog; it clears the static
 * DateHolder.initialized flag and then finishes the given activity.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class LogoutFinishListener implements MaterialDialog.SingleButtonCallback {
    public final DocumentLevelActivity activity;

    public LogoutFinishListener(DocumentLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog introDialog, DialogAction which) {
        DateHolder.initialized = false;

        activity.finish();
    }
}
