/*
 * Second step of the guided university selection. It runs when the user taps the highlighted
 * confirm button of the SweetAlert dialog. It copies the chosen checkbox's text into the
 * fragment's university field and sets the details text. It then closes the dialog and shows a new
 * tap target on the anchor view. Tapping that target goes to ProvenanceCallback, which opens the
 * establishment dialog.
 */
package app.handlers;

import android.app.Activity;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import android.graphics.Typeface;
import android.view.View;

import brivemex.geststudenthecm.R;

import socialbutton.CircleCheckBox;

/**
 * A dedicated listener for adding provenance information
 * */
public class ProvenanceSelectListener extends TapTargetView.Listener {
	
	

	@Override
	public void onTargetClick(final TapTargetView showcaseView) {
		showcaseView.dismiss(true);
		
		// The anchor is the view that UniversityItemClickListener received as btn, and the new
		// target is drawn around it.
		final View anchor = parent.anchor;
		UniversityPickFragment fragment = parent.fragment;
		// The checkbox text is copied here because the dialog holding the list closes just below.
		fragment.universityText.setText(checkBox.getText());
		fragment.universityDetails.setText(fragment.getResources().getString(R.string.provenanceuniv));
		// Closes the navigator before showing the next showcase.
		parent.navigator.dismissWithAnimation();
		
			final Activity manager = parent.fragment.getActivity();
			final String imageText = parent.fragment.getResources().getString(R.string.provenanceetabli);
			final String continueOr = parent.fragment.getResources().getString(R.string.selectionner);
				// The target's title and description come from string resources, so the wording
				// follows the device language.
				TapTarget config = TapTarget.forView(anchor, imageText, continueOr);
				config.outerCircleColor(R.color.md_blue_200);
				config.outerCircleAlpha(0.96f);
				config.targetCircleColor(R.color.white);
				config.titleTextSize(20);
				config.titleTextColor(R.color.white);
				config.descriptionTextSize(16);
				config.descriptionTextColor(R.color.md_red_A700);
				config.textTypeface(Typeface.SANS_SERIF);
				config.dimColor(R.color.black);
				config.drawShadow(true);
				// Not cancelable, so tapping outside the target does not dismiss it; the user has
				// to tap the anchor to move on.
				config.cancelable(false);
				config.tintTarget(false);
				config.transparentTarget(false);
				config.targetRadius(100);
				
				// Shown over the activity, since the dialog has just been dismissed. Passing this
				// lets ProvenanceCallback reach parent.fragment and parent.showNext.
				TapTargetView.showFor(manager, config, new ProvenanceCallback(this));
		
		
	}


	public ProvenanceSelectListener(final UniversityItemClickListener ownerListener, final CircleCheckBox box) {
		parent = ownerListener;
		checkBox = box;
	}


	/**
	 * The listener that created this one, holding the fragment, anchor, navigator dialog and
	 * showNext flag.
	 */
	public final UniversityItemClickListener parent;
	/**
	 * The checkbox the user tapped, whose label becomes the university text.
	 */
	public final CircleCheckBox checkBox;
		

	
}
