/*
 * Pager adapter with two fixed fragment pages: a university-pick page that gets showFlag, and a
 * sign-up page. Pages are tagged by container id and position, detached rather than removed when
 * paged away, and reattached when their tag is found again. instantiateItem and destroyItem queue
 * their work in one shared transaction, which finishUpdate commits. setPrimaryItem tracks the
 * visible fragment and toggles its menu and user-visible hints. The adapter itself saves no state.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import brivemex.geststudenthecm.SignIn;

public class SwitcherPagerAdapter extends PagerAdapter {

    /**
     * Begun lazily by the first item call in an update and reset to null by finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The fragment last made primary; only it keeps its menu and user-visible hint on.
     */
    public Fragment currentItem = null;

    public final FragmentManager fragmentManager;
    /**
     * Stored into the first page's arguments under the SignIn.schoolCode key.
     */
    public boolean showFlag;

    public SwitcherPagerAdapter(FragmentManager fragmentManager, boolean showFlag) {
        this.fragmentManager = fragmentManager;
        this.showFlag = showFlag;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page object is a fragment, so it matches a view only through the fragment's own view.
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // Detaching keeps the fragment and its tag in the manager, so instantiateItem can find it
        // and reattach it.
        currentTransaction.detach((Fragment) object);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // When the primary page changes, the old fragment loses its menu and visible hint and the
        // new one gains them.
        if (fragment != currentItem) {
            if (currentItem != null) {
                currentItem.setMenuVisibility(false);
                currentItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // The commit runs synchronously and does not throw if state was already saved;
            // resetting the field makes the next update begin a fresh transaction.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added to the container by its id, and the id is part of their tags, so a
        // container without an id is rejected up front.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // The position is the item id, so container id 42 with position 1 gives the tag
        // "android:switcher:42:1".
        long itemId = position;

        // Do we already have this fragment?
        String tag = makeSwitcherTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {


            switch (position) {
                case 0:



                    // The first page gets showFlag as a boolean argument.
                    fragment = new UniversityPickFragment();
                    Bundle arg5 = new Bundle();
                    arg5.putBoolean(SignIn.schoolCode, showFlag);
                    fragment.setArguments(arg5);

                    break;
                case 1:
                    fragment = new SignUpFragment();

                    break;

                // getCount returns 2, so the pager never asks for a position that reaches this
                // case.
                default:
                    fragment = null;
                    break;
            }
            currentTransaction.add(container.getId(),
                    fragment,
                    makeSwitcherTag(
                            container.getId(),
                            itemId));
        }

        // New or reattached pages start hidden, and setPrimaryItem later shows the current one.
        if (fragment != currentItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public static String makeSwitcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two cases in instantiateItem.
        return 2;
    }


}
