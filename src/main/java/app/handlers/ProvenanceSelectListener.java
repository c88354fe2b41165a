package app.handlers;

import android.graphics.Typeface;
import android.view.View;

import brivemex.geststudenthecm.R;

import socialbutton.CircleCheckBox;

/**
 * A dedicated listener for adding provenance information
 * */
public class ProvenanceSelectListener extends f.r.a_2 {
	
	

	@Override
	public void c(final f.r showcaseView) {
		showcaseView.a(true);
		
		final View b = parent.anchor;
		UniversityPickFragment fragment = parent.fragment;
		UniversityPickFragment.getUniversityText(fragment).setText(checkBox.getText());
		UniversityPickFragment.getUniversityDetails(fragment).setText(fragment.o().getString(R.string.provenanceuniv));
		// Passes false to the navigator before showing the next showcase.
		parent.navigator.a(false);
		
			final a.b.h.a.m manager = parent.fragment.e();
			final String imageText = parent.fragment.o().getString(R.string.provenanceetabli);
			final String continueOr = parent.fragment.o().getString(R.string.selectionner);
				f.d_2 config = new f.t(b, imageText, continueOr);
				config.i = R.color.md_blue_200;
				config.a(0.96f);
				config.j = R.color.white;
				config.b(20);
				config.l = R.color.white;
				config.a(16);
				config.m = R.color.md_red_A700;
				config.a(Typeface.SANS_SERIF);
				config.k = R.color.black;
				config.w = true;
				config.x = false;
				config.y = false;
				config.z = false;
				config.d = 100;
				
				// ProvenanceCallback continues the chain when this showcase's target is clicked.
				f.r.a(manager, config, new ProvenanceCallback(this));
		
		
	}


	public ProvenanceSelectListener(final UniversityItemClickListener ownerListener, final CircleCheckBox box) {
		parent = ownerListener;
		checkBox = box;
	}


	public final UniversityItemClickListener parent;
	public final CircleCheckBox checkBox;
		

	
}
