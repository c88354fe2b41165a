/*
 * Negative-button callback for the document logout dialog; it sets the IntroBuilder's result to
 * true, and the activity argument is not kept.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dialog.styled.IntroBuilder;

public class LogoutConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final IntroBuilder dialog;

    public LogoutConfirmListener(DocumentLevelActivity activity, IntroBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog introDialog, DialogAction which) {
        dialog.setResult(true);
    }
}
