package com.github.florent37.materialviewpager.header;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MaterialViewPager's header design (com.github.florent37:materialviewpager, not
 * served): the colour and image the header shows for a page.
 */
public class HeaderDesign {
    public final int colorRes;
    public final Drawable drawable;

    private HeaderDesign(int colorRes, Drawable drawable) {
        this.colorRes = colorRes;
        this.drawable = drawable;
    }

    /** A header of the given colour resource showing the given image. */
    public static HeaderDesign fromColorResAndDrawable(int colorRes, Drawable drawable) {
        return new HeaderDesign(colorRes, drawable);
    }
}
