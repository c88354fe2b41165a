package com.github.florent37.materialviewpager;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;

/**
 * Stand-in for MaterialViewPager's helper (com.github.florent37:materialviewpager, not served).
 */
public class MaterialViewPagerHelper {
    /**
     * Registers a page's scroll view with the pager header. The stand-in's header stays in place
     * above the pages and does not collapse while they scroll, so there is nothing to tie.
     */
    public static void registerScrollView(Context context, NestedScrollView scrollView) {
    }
}
