/*
 * Binds a list of drawer items to rows, each a checkbox plus a label, and checks each box from its
 * item's selected flag. The item list sits in a static field, so the most recently built adapter's
 * list is the one every adapter and every CheckBoxClickListener reads and writes. Each bind tags
 * the checkbox with its position and attaches a fresh listener that toggles that item.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import brivemex.geststudenthecm.R;

import java.util.ArrayList;

public class CheckableListAdapter extends BaseAdapter {
    public static ArrayList<DrawerItem> items;

    public Context context;
    public CheckableListAdapter(Context ctx, ArrayList<DrawerItem> arr) {
        context = ctx;

        items = arr;
    }

    public static Context getContext(CheckableListAdapter adapter) {
        return adapter.context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {


        // Each position is its own view type, so a recycled row is only handed back to the same
        // position.
        return position;
    }

    @Override
    public int getViewTypeCount() {

        // Must be at least the largest type plus one, and at least 1 for an empty list; it changes
        // if the list size changes while attached.
        return Math.max(1, items.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder = null;
        // On a row's first bind, the layout is inflated and both child views are cached in a
        // holder stored as the row's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.lv_item, null, true);
            holder.checkBox = (CheckBox) vi.findViewById(R.id.cb);
            holder.label = (TextView) vi.findViewById(R.id.animal);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.checkBox.setText(items.get(position).subtitle + " : ");
        holder.label.setText(items.get(position).title);
        holder.checkBox.setChecked(items.get(position).selected);

        // Bind listener and view through Integer tags.
        holder.checkBox.setTag(R.integer.btnplusview, vi);
        // The click listener reads this position back; the keyed tag set just above carries the
        // row view.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(
                new CheckBoxClickListener(this, holder));
        return vi;
    }
class ViewHolder {
    public CheckBox checkBox;
    public TextView label;
}
}
