package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brivemex.geststudenthecm.R;

import java.util.List;

/**
 * Shows one note per row, with colours chosen by the item's state: 1 white, 2 pink, 3 header
 * style.
 */
public class NoteRowAdapter extends ArrayAdapter<SpecificationItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.alert_my_note_row, parent, false);
        }

        // Recycled rows keep their holder in the tag, so the views are looked up only once for
        // each inflated row.
        NoteRowHolder holder = (NoteRowHolder) convertView.getTag();
        if (holder == null) {
            holder = new NoteRowHolder(null);
            holder.codeView = (TextView) convertView.findViewById(R.id.code);
            holder.titleView = (TextView) convertView.findViewById(R.id.intitule);
            holder.noteView = (TextView) convertView.findViewById(R.id.note);
            convertView.setTag(holder);
        }

        SpecificationItem item = this.getItem(position);
        holder.noteView.setText(item.label);
        holder.codeView.setText(item.code);
        holder.titleView.setText(item.title);
        // A recycled header row (state 3) gets back the layout's height, size and gravity.
        RowStyle.reset(convertView, holder.noteView, holder.codeView, holder.titleView);
        int state = item.state;
        if (state == 1) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.noteView.setTextColor(Color.BLACK);
            holder.codeView.setTextColor(Color.BLACK);
            holder.titleView.setTextColor(Color.BLACK);
            // The label must parse as a float for states 1 and 2, or a NumberFormatException is
            // thrown. A note above 12 stays black, so 12.5 is black and 12 is red.
            if (Float.parseFloat(item.label) > 12.0F) {
                holder.noteView.setTextColor(Color.BLACK);
                return convertView;
            }
        } else if (state == 2) {
            convertView.setBackgroundColor(Color.parseColor("#de79e0"));
            holder.noteView.setTextColor(Color.BLACK);
            holder.codeView.setTextColor(Color.BLACK);
            holder.titleView.setTextColor(Color.BLACK);
            if (Float.parseFloat(item.label) > 12.0F) {
                holder.noteView.setTextColor(Color.BLACK);
                return convertView;
            }
        } else {
            // State 3 rows, and any state outside 1 to 3, return without the red rule. Only state
            // 3 changes size, gravity and height.
            if (state == 3) {
                Resources resources = convertView.getResources();
                convertView.setBackgroundResource(R.drawable.degrade_color);
                holder.noteView.setTextSize(12.0F);
                holder.codeView.setTextSize(12.0F);
                holder.titleView.setTextSize(12.0F);
                holder.noteView.setTextColor(Color.WHITE);
                holder.codeView.setTextColor(Color.WHITE);
                holder.titleView.setTextColor(Color.WHITE);
                // This height changes the recycled row's own layout params; every bind resets them
                // above.
                convertView.getLayoutParams().height = resources.getDimensionPixelOffset(R.dimen.quarante_cinq);
                holder.titleView.setGravity(Gravity.CENTER);
                holder.codeView.setGravity(Gravity.CENTER);
                holder.noteView.setGravity(Gravity.CENTER);
                holder.noteView.setBackgroundResource(0);
            }
            return convertView;
        }

        // notes of 12 or less are shown in red
        holder.noteView.setTextColor(Color.RED);
        return convertView;
    }

    /**
     * Holds the three text views of a row so the lookups are not repeated.
     */
    private class NoteRowHolder {
        public TextView codeView;
        public TextView titleView;
        public TextView noteView;

        public NoteRowHolder(NoteRowHolderAccess marker) {
        }
    }

    public NoteRowAdapter(Context context, List<SpecificationItem> items) {
        super(context, 0, items);
    }
}
