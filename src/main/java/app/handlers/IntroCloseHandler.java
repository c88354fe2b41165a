package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Callback that closes the SweetAlertDialog it is given.
 */
public class IntroCloseHandler implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog pEmptyDialog) {
        pEmptyDialog.dismissWithAnimation();
    }

    public IntroCloseHandler(UniversityPickFragment fragment) {}
}
