/*
 * Tells Lmd's MaterialViewPager which colour resource and background drawable to use in the header
 * for each page. The drawables are loaded through the activity's resources each time a design is
 * requested.
 */
package app.handlers;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.header.HeaderDesign;

import brivemex.geststudenthecm.Lmd;
import brivemex.geststudenthecm.R;

/**
 * Supplies the header colour and image for each page.
 * */
public class HeaderImageProvider implements MaterialViewPager.Listener {

	public HeaderImageProvider(final Lmd instance) {
		activity = instance;
	}

	/**
	 * Covers positions 0 to 8, the same nine positions as SectionPagerAdapter's pages. For
	 * example, position 4 gets the green colour with bck5.
	 */
	public HeaderDesign getHeaderDesign(final int position) {
		switch (position) {
		case 0:
			return HeaderDesign.fromColorResAndDrawable(R.color.fr1, activity.getResources().getDrawable(R.drawable.bck1));
		case 1:
			return HeaderDesign.fromColorResAndDrawable(R.color.fr2, activity.getResources().getDrawable(R.drawable.bck2));
		case 2:
			// Position 2 reuses bck7, the same drawable as position 6, but with its own colour.
			return HeaderDesign.fromColorResAndDrawable(R.color.fr3, activity.getResources().getDrawable(R.drawable.bck7));
		case 3:
			return HeaderDesign.fromColorResAndDrawable(R.color.fr4, activity.getResources().getDrawable(R.drawable.bck4));
		case 4:
			return HeaderDesign.fromColorResAndDrawable(R.color.green, activity.getResources().getDrawable(R.drawable.bck5));
		case 5:
			return HeaderDesign.fromColorResAndDrawable(R.color.fr6, activity.getResources().getDrawable(R.drawable.bck6));
		case 6:
			return HeaderDesign.fromColorResAndDrawable(R.color.fr7, activity.getResources().getDrawable(R.drawable.bck7));
		case 7:
			// Positions 7 and 8 share the red colour and differ only in drawable.
			return HeaderDesign.fromColorResAndDrawable(R.color.red, activity.getResources().getDrawable(R.drawable.bck8));
		case 8:
			return HeaderDesign.fromColorResAndDrawable(R.color.red, activity.getResources().getDrawable(R.drawable.bck9));
		}

		// Any position outside 0 to 8 gets no header design and returns null.
		return null;

	}

	public final Lmd activity;
}
