/*
 * Material dialog button callback that reports a positive result to the given IntroBuilder through
 * setResult(true); the home page argument is not stored.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dialog.styled.IntroBuilder;

import brivemex.geststudenthecm.HomePage;

public class ConfirmCallback2 implements MaterialDialog.SingleButtonCallback {
    public final IntroBuilder callback;

    public ConfirmCallback2(HomePage homePage, IntroBuilder target) {
        callback = target;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        callback.setResult(true);
    }
}
