package app.handlers;

import ui.dialog.message.MessageDialog;

public class EnableFlagListener implements MessageDialog.OnClickListener {
    @Override
    public void onClick(MessageDialog handler) {
        handler.setEnabled(true);
    }

    public EnableFlagListener(MessageDialogHost host) {
    }
}
