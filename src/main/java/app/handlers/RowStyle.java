package app.handlers;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The look a table row's layout gives its cells (wrap-content height, 14sp text, top-start
 * gravity). A header row changes it on its view, so an adapter gives it back when that view is
 * recycled for another row.
 */
final class RowStyle {
    private RowStyle() {
    }

    static void reset(View row, TextView... cells) {
        // The row needs layout params, so it must come from an inflate that was given a parent.
        row.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        for (TextView cell : cells) {
            // Plain setTextSize takes sp.
            cell.setTextSize(14);
            cell.setGravity(Gravity.START | Gravity.TOP);
        }
    }
}
