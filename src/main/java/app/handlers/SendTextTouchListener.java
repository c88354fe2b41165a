package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;

/**
 * Stops the parent from taking touches that land in the send field, so the field can scroll by
 * itself.
 */
public class SendTextTouchListener implements View.OnTouchListener {
    public SendTextTouchListener(Request request) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        if (view.getId() == R.id.send_edit_text) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking keeps only the action; 1 is ACTION_UP, which hands touches back to the
            // parent.
            switch (e.getAction() & 255) {
                case 1:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }

        // Returning false lets the field handle the event normally.
        return false;
    }
}
