package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Callback that closes the SweetAlertDialog it is given, the same as IntroCloseHandler.
 */
public class IntroCloseHandlerAlt implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog pEmptyDialog) {
        pEmptyDialog.dismissWithAnimation();
    }

    public IntroCloseHandlerAlt(UniversityPickFragment fragment) {}
}
