/*
 * Shows the toolbar title when the collapsing toolbar nears its minimum height and hides it
 * otherwise, animating alpha on every offset change and logging each state under HomePage.TAG.
 */
package app.handlers;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.util.Log;

import brivemex.geststudenthecm.HomePage;

public class CollapseOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomePage page;

    public CollapseOffsetListener(HomePage page) {
        this.page = page;
    }

    /**
     * The offset is zero when the bar is expanded and negative as it collapses, so the sum is the
     * visible height; for example, height 600, minimum 100 and offset -450 give 150, which is
     * below 180.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // the title fades in once the toolbar is mostly collapsed
        if ((offset + page.collapsingToolbar.getHeight()) < (1.8 * ViewCompat.getMinimumHeight(page.collapsingToolbar))) {
            page.toolbar_title.animate().alpha(1.0f);
            Log.d(HomePage.TAG, "OnCollapse");
        } else {
            page.toolbar_title.animate().alpha(0.0f);
            Log.d(HomePage.TAG, "OnExpand");
        }
    }
}
