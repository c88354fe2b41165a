/*
 * Sweet alert button listener: a click cancels the dialog that reported it and does nothing else.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class EnableFlagListenerSecond implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog handler) {
        handler.cancel();
    }

    public EnableFlagListenerSecond(MessageDialogHost host) {
    }
}
