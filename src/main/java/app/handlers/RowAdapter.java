package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brivemex.geststudenthecm.R;

import java.util.List;

/**
 * Shows one SpecificationItem per row, styled by its state.
 */
public class RowAdapter extends ArrayAdapter<SpecificationItem> {

	private class ViewHolder {
		public TextView avatarView;
        public TextView pseudoView;
        public TextView textView;
		public TextView text2View;
	}

	public RowAdapter(Context context, List<SpecificationItem> users) {
		super(context, 0, users);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Get the data item for this position
		SpecificationItem user = getItem(position);

		// Check if an existing view is being reused, otherwise inflate the view
		ViewHolder viewHolder; // view lookup cache stored in tag
		// Rows are recycled; the holder is kept in the tag so the lookups run once per inflated
		// view.
		if (convertView == null){
			// If there's no view to re-use, inflate a brand new view for row
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_table, parent, false);

		}
		viewHolder = (ViewHolder) convertView.getTag();

		// Cache the viewHolder object inside the fresh view
		if (viewHolder == null) {

			viewHolder = new ViewHolder();
			viewHolder.avatarView = (TextView) convertView.findViewById(R.id.avatar);
			viewHolder.pseudoView = (TextView) convertView.findViewById(R.id.pseudo);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
			viewHolder.text2View = (TextView) convertView.findViewById(R.id.text2);

			convertView.setTag(viewHolder);

		}


		viewHolder.avatarView.setText(user.altCredit);
        viewHolder.pseudoView.setText(user.altNumber);
        viewHolder.textView.setText(user.altTitle);
		viewHolder.text2View.setText(user.altCode);

		// Text sizes and the height are reset on every bind because state 3 changes them on a
		// reused view.
		viewHolder.avatarView.setTextSize(11);
		viewHolder.pseudoView.setTextSize(11);
		viewHolder.textView.setTextSize(11);
		viewHolder.text2View.setTextSize(11);
		convertView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// States other than 1, 2 or 3 keep whatever colours and background the recycled view last
		// had.
		switch (user.state)
		{
			case 1:
				convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));

				viewHolder.avatarView.setTextColor(Color.BLACK);
				viewHolder.pseudoView.setTextColor(Color.BLACK);
				viewHolder.text2View.setTextColor(Color.BLACK);
				// Marks at or below 12 show in red; altTitle holds the mark.
				if(Float.parseFloat(user.altTitle) >12){
					viewHolder.textView.setTextColor(Color.BLACK);
				}
				else {
					viewHolder.textView.setTextColor(Color.RED);
				}


				break;
			case 2:
				convertView.setBackgroundColor(Color.parseColor("#de79e0"));

				viewHolder.avatarView.setTextColor(Color.BLACK);
				viewHolder.pseudoView.setTextColor(Color.BLACK);
				viewHolder.text2View.setTextColor(Color.BLACK);
				if(Float.parseFloat(user.altTitle) >12){
					viewHolder.textView.setTextColor(Color.BLACK);
				}
				else {
					viewHolder.textView.setTextColor(Color.RED);
				}

				break;
			case 3:
				Resources r = convertView.getResources();
				convertView.setBackgroundResource(R.drawable.degrade_color);

				viewHolder.avatarView.setTextSize(12);
				viewHolder.pseudoView.setTextSize(12);
				viewHolder.textView.setTextSize(12);
				viewHolder.text2View.setTextSize(12);

				viewHolder.avatarView.setTextColor(Color.WHITE);
				viewHolder.pseudoView.setTextColor(Color.WHITE);
				viewHolder.textView.setTextColor(Color.WHITE);
				viewHolder.text2View.setTextColor(Color.WHITE);

				// State 3 sets a fixed row height; every bind resets it above.
				convertView.getLayoutParams().height = r.getDimensionPixelOffset(R.dimen.quarante_cinq);

				break;
		}

		// Return the completed view to render on screen
		return convertView;
	}

}
