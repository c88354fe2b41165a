package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import brivemex.geststudenthecm.R;

import java.util.List;

import socialbutton.CircleCheckBox;

/**
 * Displays a list of strings as circular checkboxes.
 * */
public class CheckBoxListAdapter extends ArrayAdapter<String> {
	
	/**
	 * Caches the row's checkbox so a recycled view skips the lookup.
	 */
	private class ViewHolder {

		public CircleCheckBox checkBox;
	}
	
	
	public CheckBoxListAdapter(Context context, List<String> dir) {
		super(context, 0 , dir);
	}
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null){
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.list_item, parent, false);
		}
		// The holder lives in the view tag, so a recycled view reuses it. The text and the checked
		// state (the recorded university or establishment) are rebound.
		ViewHolder holder = (ViewHolder) view.getTag();
		if(holder == null) {
			holder = new ViewHolder();
			holder.checkBox = (CircleCheckBox) view.findViewById(R.id.chbx);
			view.setTag(holder);
		}
		final String item = getItem(position);
		holder.checkBox.setText(item);
		holder.checkBox.setChecked(item.equals(UniversityPickFragment.selectedUniversity) || item.equals(UniversityPickFragment.selectedEstablishment));
		return view;
		
	}
}
