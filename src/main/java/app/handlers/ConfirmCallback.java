/*
 * On the dialog button press, sets the held IntroBuilder's result to true without checking which
 * action was pressed; the Request argument is not kept.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import brivemex.geststudenthecm.Request;
import dialog.styled.IntroBuilder;

public class ConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final IntroBuilder callback;

    public ConfirmCallback(Request request, IntroBuilder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        callback.setResult(true);
    }
}
