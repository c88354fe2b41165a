/*
 * Binds each MatterItem to a three-column table row showing its code, title and credits. getView
 * reuses a recycled row and its cached TextViews, writes the item's text in black, and lets
 * RowStyle.reset undo any header styling left from an earlier use. It then styles the row by
 * rowType: types 1 and 2 only set a background colour, while type 3 becomes a header row with its
 * own background, a fixed height and small, centered white text.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brivemex.geststudenthecm.R;

import java.util.List;

public class AcademicRowAdapter extends ArrayAdapter<MatterItem>
{
    public AcademicRowAdapter(Context context, List<MatterItem> values)
    {
        // Layout id 0 is passed because getView inflates academic_row_table itself instead of
        // relying on the superclass's layout.
        super(context, 0, values);
    }

    /**
     * Caches the three TextViews of one row in the row's tag, so a recycled view skips
     * findViewById.
     */
    private class AcademicRowHolder
    {
        public TextView codeView;
        public TextView titleView;
        public TextView creditsView;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent)
    {
        if(contentView == null)
        {
            // Inflating against parent without attaching gives the row layout params from the
            // parent, which the header branch later changes in place.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.academic_row_table, parent,
                    false);
        }
        AcademicRowHolder currentRow = (AcademicRowHolder)contentView.getTag();
        if(currentRow == null)
        {
            currentRow = new AcademicRowHolder();
            currentRow.codeView = (TextView)contentView.findViewById(R.id.code);
            currentRow.titleView = (TextView)contentView.findViewById(R.id.inti);
            currentRow.creditsView = (TextView)contentView.findViewById(R.id.crd);
            contentView.setTag(currentRow);
        }
        MatterItem tagValues = getItem(position);
        currentRow.codeView.setText(tagValues.code);
        currentRow.codeView.setTextColor(Color.BLACK);
        currentRow.titleView.setText(tagValues.title);
        currentRow.titleView.setTextColor(Color.BLACK);
        currentRow.creditsView.setText(tagValues.credit);
        currentRow.creditsView.setTextColor(Color.BLACK);
        // A recycled header row (type 3) gets back the layout's height, size and gravity.
        RowStyle.reset(contentView, currentRow.codeView, currentRow.titleView, currentRow.creditsView);
        // This check runs after the reset, so the red colour survives. A type 3 row still ends up
        // white because its branch runs later.
        if (tagValues.credit.equals("A programmer"))
            currentRow.creditsView.setTextColor(Color.RED);
        if (tagValues.rowType == 1)
            contentView.setBackgroundColor(Color.parseColor("#ffffff"));
        if (tagValues.rowType == 2)
            contentView.setBackgroundColor(Color.parseColor("#de79e0"));
        if (tagValues.rowType == 3)
        {
            contentView.setBackgroundColor(Color.parseColor("#300030"));
            // Changes the existing params object in place. The header height is the quarante_cinq
            // dimension in pixels, rounded down by getDimensionPixelOffset.
            contentView.getLayoutParams().height =
                    contentView.getResources().getDimensionPixelOffset(R.dimen.quarante_cinq);
            currentRow.codeView.setTextColor(Color.WHITE);
            currentRow.titleView.setTextColor(Color.WHITE);
            currentRow.creditsView.setTextColor(Color.WHITE);
            currentRow.codeView.setTextSize(10.0f);
            currentRow.titleView.setTextSize(10.0f);
            currentRow.creditsView.setTextSize(10.0f);
            currentRow.titleView.setGravity(Gravity.CENTER_HORIZONTAL |
                    Gravity.CENTER_VERTICAL);
            currentRow.codeView.setGravity(Gravity.CENTER_HORIZONTAL |
                    Gravity.CENTER_VERTICAL);
            currentRow.creditsView.setGravity(Gravity.CENTER_HORIZONTAL |
                    Gravity.CENTER_VERTICAL);
        }
        return contentView;
    }
}
