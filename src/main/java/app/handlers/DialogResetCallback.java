package app.handlers;

import d.a.a.n;
import brivemex.geststudenthecm.R;

public class DialogResetCallback implements n.a_2 {
    public final UniversityPickFragment fragment;

    public DialogResetCallback(UniversityPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(n messageDialog) {
        // Clears the chosen establishments and restores both prompt labels so the picker starts
        // over.
        fragment.establishments.clear();

        UniversityPickFragment.getUniversityText(fragment).setText(fragment.o().getString(R.string.choixuniv));
        UniversityPickFragment.getEstablishmentText(fragment).setText(fragment.o().getString(R.string.choixetabli));

        // Tells the listener the selection is no longer complete.
        fragment.listener.a(false);

        //Reconfiguration de la dialog
        messageDialog.a(false);
    }
}
