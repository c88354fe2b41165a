/*
 * Confirm callback that resets a UniversityPickFragment's choice. It empties the establishments
 * list, puts the prompt strings back on the university and establishment labels, and reports false
 * to the fragment's listener as unconfirmed. Only then does it close the dialog.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.R;

public class DialogResetCallback implements SweetAlertDialog.OnSweetClickListener {
    public final UniversityPickFragment fragment;

    public DialogResetCallback(UniversityPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog messageDialog) {
        fragment.establishments.clear();

        fragment.universityText.setText(fragment.getResources().getString(R.string.choixuniv));
        fragment.establishmentText.setText(fragment.getResources().getString(R.string.choixetabli));

        fragment.listener.onConfirmed(false);

        //Reconfiguration de la dialog
        messageDialog.dismissWithAnimation();
    }
}
