package app.handlers;

import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * When the showcase finishes, it dismisses it, then opens the university dialog.
 */
public class UniversityDialogCallback extends TapTargetView.Listener {

    public final UniversityPickFragment owner;

    public UniversityDialogCallback(UniversityPickFragment op) {
        owner = op;
    }

    @Override
    public void onTargetClick(TapTargetView showcaseView) {
        showcaseView.dismiss(true);
        owner.showUniversityDialog(owner.isReturning, owner.establishmentLayout);
    }
}
