package app.handlers;

/**
 * When the showcase finishes, it calls a(true) on it, then opens the university dialog.
 */
public class UniversityDialogCallback extends f.r.a_2 {

    public final UniversityPickFragment owner;

    public UniversityDialogCallback(UniversityPickFragment op) {
        owner = op;
    }

    @Override
    public void c(f.r showcaseView) {
        showcaseView.a(true);
        UniversityPickFragment.showUniversityDialogFor(owner, owner.isReturning, owner.getEstablishmentLayout());
    }
}
