package app.handlers;

import d.a.a.n;

/**
 * Calls a(false) on the dialog it receives.
 */
public class CancelDialogListener implements n.a_2 {
    @Override
    public void a(n dialog) {
        dialog.a(false);
    }

    public CancelDialogListener(CodeVerificationDialogClick owner) {
    }
}
