package e.i.a.a.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MaterialViewPager's header design (com.github.florent37:materialviewpager, not
 * served): the colour and image the header shows for a page.
 */
public class a_2 {
    public final int colorRes;
    public final Drawable drawable;

    private a_2(int colorRes, Drawable drawable) {
        this.colorRes = colorRes;
        this.drawable = drawable;
    }

    /** A header of the given colour resource showing the given image. */
    public static a_2 a(int colorRes, Drawable drawable) {
        return new a_2(colorRes, drawable);
    }
}
