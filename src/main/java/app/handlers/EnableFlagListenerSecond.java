package app.handlers;

import ui.dialog.message.MessageDialog;

public class EnableFlagListenerSecond implements MessageDialog.OnClickListener {
    @Override
    public void onClick(MessageDialog handler) {
        handler.setEnabled(true);
    }

    public EnableFlagListenerSecond(MessageDialogHost host) {
    }
}
