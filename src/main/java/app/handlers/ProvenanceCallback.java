package app.handlers;

/**
 * Callback that opens the establishment selection once the target is clicked.
 * */
public class ProvenanceCallback extends f.r.a_2 {
	
	/**
	 * Second step of the showcase chain started by ProvenanceSelectListener.
	 */
	public ProvenanceCallback(final ProvenanceSelectListener ownerlistener) {
		owner =ownerlistener;
	}
	

	@Override
	public void c(f.r showcaseView) {
		showcaseView.a(true);
		final UniversityItemClickListener parent = owner.parent;
		// Closes the showcase first, then opens the establishment dialog using the original click
		// listener's fragment and flag.
		UniversityPickFragment.showEstablishmentDialog(parent.fragment, parent.showNext);
	}

	public final ProvenanceSelectListener owner;
	
}
