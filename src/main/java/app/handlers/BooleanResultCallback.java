/*
 * Material dialog button callback that, when pressed, calls setResult(true) on the IntroBuilder
 * given at construction and ignores the dialog and the action.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import dialog.styled.IntroBuilder;

public class BooleanResultCallback implements MaterialDialog.SingleButtonCallback {
    public BooleanResultCallback(LevelActivity activity, IntroBuilder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        callback.setResult(true);
    }

    public final IntroBuilder callback;
}
