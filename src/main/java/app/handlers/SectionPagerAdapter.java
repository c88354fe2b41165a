/*
 * Supplies Lmd's view pager with nine pages. For each position it builds a new fragment of the
 * matching com.ralvarel.lmd class and reads a page title from string resources. Both the fragment
 * and the title are chosen by position modulo 9. FragmentStatePagerAdapter can destroy off-screen
 * fragments and call getItem again, so each call creates a fresh instance.
 */
package app.handlers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvarel.lmd.Fragment1;
import com.ralvarel.lmd.Fragment2;
import com.ralvarel.lmd.Fragment3;
import com.ralvarel.lmd.Fragment4;
import com.ralvarel.lmd.Fragment5;
import com.ralvarel.lmd.Fragment6;
import com.ralvarel.lmd.Fragment7;
import com.ralvarel.lmd.Fragment8;
import com.ralvarel.lmd.Fragment9;

import brivemex.geststudenthecm.Lmd;
import brivemex.geststudenthecm.R;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {

	public SectionPagerAdapter(final Lmd instance, final FragmentManager fm) {
		super(fm);
		activity = instance;
	}

	@Override
	public int getCount() {
		// Fixed at nine. It must stay in step with the cases in getItem and getPageTitle, and with
		// HeaderImageProvider's positions.
		return 9;
	}

	/**
	 * Page p is com.ralvarel.lmd.Fragment(p+1), in the order of the titles below.
	 */
	@Override
	public Fragment getItem(final int position) {
		// The modulo maps any non-negative position into 0 to 8, so position 10 gives case 1
		// (Fragment2). A negative position gives a negative remainder that matches no case.
		switch (position % 9) {
		case 0:
			return new Fragment1();
		case 1:
			return new Fragment2();
		case 2:
			return new Fragment3();
		case 3:
			return new Fragment4();
		case 4:
			return new Fragment5();
		case 5:
			return new Fragment6();
		case 6:
			return new Fragment7();
		case 7:
			return new Fragment8();
		case 8:
			return new Fragment9();
		}

		// Reached only for negative positions.
		return null;
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		// Uses the same modulo mapping as getItem. For example, position 4 is titled with
		// R.string.axes.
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

		// A negative position gets an empty title.
		return "";
	}

	public final Lmd activity;

}
