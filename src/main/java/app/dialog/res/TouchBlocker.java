package app.dialog.res;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is attached to.
 */
public class TouchBlocker implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so this view's click and long-click listeners never
        // fire.
        return true;
    }
}
