package app.handlers;

import dialog.alert.MessageDialog;

public class DialogCancelLockListener implements MessageDialog.Callback {

    @Override
    public void onAction(MessageDialog sDialog) {
        // Dismisses with false. The owner argument is not kept.
        sDialog.dismissDialog(false);
    }

    public DialogCancelLockListener(EmailPromptListener owner) {
    }
}
