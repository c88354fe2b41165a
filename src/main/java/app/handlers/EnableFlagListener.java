/*
 * Sweet alert button listener that only cancels its dialog when clicked.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class EnableFlagListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog handler) {
        handler.cancel();
    }

    public EnableFlagListener(MessageDialogHost host) {
    }
}
