package app.handlers;

import brivemex.geststudenthecm.R;

/**
 * Resets the establishment prompt, disables "next" and closes the dialog.
 */
public class IntroChoiceCallback implements d.a.a.n.a_2 {

    public final UniversityPickFragment owner;

    public IntroChoiceCallback(UniversityPickFragment pUniversityPickFragment) {
        owner = pUniversityPickFragment;
    }

    @Override
    public void a(d.a.a.n pMessageDialog) {
        UniversityPickFragment.getEstablishmentText(owner).setText(owner.getResources().getString(R.string.choixetabli));
        owner.listener.setNextEnabled(false);
        pMessageDialog.a(false);
    }
}
