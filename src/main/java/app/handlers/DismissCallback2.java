package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that always calls dismissWithAnimation() on the dialog; the constructor argument is unused.
 */
public class DismissCallback2 implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }

    public DismissCallback2(SpecificationItemClickListener specificationItemClickListener) {
    }
}
