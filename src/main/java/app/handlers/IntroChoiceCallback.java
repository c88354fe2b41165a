/*
 * SweetAlertDialog callback that resets the establishment label to the choixetabli prompt string
 * and reports onConfirmed(false) to the fragment's listener. It then closes the dialog with its
 * animation.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import brivemex.geststudenthecm.R;

public class IntroChoiceCallback implements SweetAlertDialog.OnSweetClickListener {

    public final UniversityPickFragment owner;

    public IntroChoiceCallback(UniversityPickFragment pUniversityPickFragment) {
        owner = pUniversityPickFragment;
    }

    @Override
    public void onClick(SweetAlertDialog pMessageDialog) {
        owner.establishmentText.setText(owner.getResources().getString(R.string.choixetabli));
        owner.listener.onConfirmed(false);
        pMessageDialog.dismissWithAnimation();
    }
}
