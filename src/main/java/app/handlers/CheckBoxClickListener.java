/*
 * Toggles the selected flag of the list row whose checkbox was tapped and shows a short toast
 * naming that row. The row position comes from the checkbox's plain tag, which the adapter resets
 * on every bind. The flag is written into the adapter's shared static item list.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import brivemex.geststudenthecm.R;

public class CheckBoxClickListener implements View.OnClickListener {
    public final CheckableListAdapter.ViewHolder holder;
    public final CheckableListAdapter adapter;

    public CheckBoxClickListener(CheckableListAdapter checkableListAdapter, CheckableListAdapter.ViewHolder aViewHolder) {
        adapter = checkableListAdapter;
        holder = aViewHolder;
    }

    @Override
    public void onClick(View view) {
        View v = (View) holder.checkBox.getTag(R.integer.btnplusview);
        Integer pos = (Integer) holder.checkBox.getTag();
        Toast.makeText(CheckableListAdapter.getContext(adapter), "Checkbox " + CheckableListAdapter.items.get(pos).subtitle + " clicked!", Toast.LENGTH_SHORT).show();
        // Only the item's flag changes here; the adapter copies it back into setChecked on the
        // next getView for that row.
        if (CheckableListAdapter.items.get(pos).selected == true) {
            CheckableListAdapter.items.get(pos).selected = false;
        } else {
            CheckableListAdapter.items.get(pos).selected = true;
        }
    }
}
