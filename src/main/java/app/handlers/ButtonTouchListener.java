package app.handlers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect for older devices: tints the button's background with #f056c3 while it is pressed
 * and clears the tint on release.
 */
public class ButtonTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view must have a background. SRC_ATOP tints only the drawable's painted
                // pixels.
                v.getBackground().setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL clears the tint too; otherwise it would stay when the gesture is taken away,
            // for example by a scrolling parent.
            case MotionEvent.ACTION_CANCEL:
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        // false lets the button still receive its click.
        return false;
    }
}
