package app.handlers;

import dialog.alert.MessageDialog;

public class NoCancelDialogListener implements MessageDialog.Callback {

    @Override
    public void onAction(MessageDialog sDialog) {
        // Dismisses with false. The constructor argument is not kept.
        sDialog.dismissDialog(false);
    }

    public NoCancelDialogListener(NoteItemClickListener listener) {
    }
}
