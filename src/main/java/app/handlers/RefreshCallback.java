/*
 * On the dialog button press, calls the held Request to confirm the reclamation and then send the
 * SMS, in that order, without checking which action was pressed.
 */
package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import brivemex.geststudenthecm.Request;

public class RefreshCallback implements MaterialDialog.SingleButtonCallback {
    public final Request request;

    public RefreshCallback(Request request) {
        this.request = request;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        request.confirmReclamation();
        request.sendSms();
    }
}
