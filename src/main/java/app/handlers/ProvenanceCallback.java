/*
 * Tap-target listener for the last step of the guided selection. When the target is tapped, it
 * dismisses the showcase and opens the establishment dialog. The fragment and showNext flag it
 * uses come from the owning ProvenanceSelectListener's parent.
 */
package app.handlers;

import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Callback that opens the establishment selection once the target is clicked.
 * */
public class ProvenanceCallback extends TapTargetView.Listener {
	
	public ProvenanceCallback(final ProvenanceSelectListener ownerlistener) {
		owner =ownerlistener;
	}
	

	@Override
	public void onTargetClick(TapTargetView showcaseView) {
		showcaseView.dismiss(true);
		final UniversityItemClickListener parent = owner.parent;
		UniversityPickFragment.showEstablishmentDialog(parent.fragment, parent.showNext);
	}

	public final ProvenanceSelectListener owner;
	
}
