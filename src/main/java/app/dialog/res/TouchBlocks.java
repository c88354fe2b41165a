/*
 * Shares one TouchBlocker listener, created once when this class loads.
 */
package app.dialog.res;

import android.view.View;

public class TouchBlocks {
    public static final View.OnTouchListener blocker = new TouchBlocker();
}
