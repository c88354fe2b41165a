package app.handlers;

import a.b.h.a.D;
import a.b.h.a.q;

import brivemex.geststudenthecm.Lmd;
import brivemex.geststudenthecm.R;

/**
 * Fixed set of nine pages. The titles come from string resources.
 */
public class SectionPagerAdapter extends D {

	public SectionPagerAdapter(final Lmd instance, final q fm) {
		super(fm);
		activity = instance;
	}

	@Override
	public int a() {
		return 9;
	}

	@Override
	public CharSequence a(final int position) {
		// The modulo keeps any index mapped to one of the nine titles. The empty string is only
		// reached for negative positions.
		switch (position % 9) {
		case 0:
			return activity.getResources().getString(R.string.historique);
		case 1:
			return activity.getResources().getString(R.string.pourquoi);
		case 2:
			return activity.getResources().getString(R.string.organisation);
		case 3:
			return activity.getResources().getString(R.string.definition);
		case 4:
			return activity.getResources().getString(R.string.axes);
		case 5:
			return activity.getResources().getString(R.string.fonctionnement);
		case 6:
			return activity.getResources().getString(R.string.analyse);
		case 7:
			return activity.getResources().getString(R.string.propre);
		case 8:
			return activity.getResources().getString(R.string.autrement);
		}

		return "";
	}

	public final Lmd activity;

}
