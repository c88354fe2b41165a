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

/**
 * MyNote's unit rows: code, title and credit (the shifted SpecificationItem fields code, title,
 * altCredit), styled by state: 1 white, 2 pink, 3 header.
 */
public class Adapter extends ArrayAdapter<SpecificationItem> {

    private class RowHolder {
        public TextView codeView;
        public TextView titleView;
        public TextView creditView;
    }

    public Adapter(Context context, List<SpecificationItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The row is inflated against the parent without being attached, so it gets layout
            // params. The header case below changes their height.
            view = LayoutInflater.from(getContext()).inflate(R.layout.academic_row_table, parent, false);
        }
        // The holder is kept in the view's tag, so the three lookups run once per inflated view.
        RowHolder holder = (RowHolder) view.getTag();
        if (holder == null) {
            holder = new RowHolder();
            holder.codeView = (TextView) view.findViewById(R.id.code);
            holder.titleView = (TextView) view.findViewById(R.id.inti);
            holder.creditView = (TextView) view.findViewById(R.id.crd);
            view.setTag(holder);
        }
        SpecificationItem item = getItem(position);
        holder.codeView.setText(item.code);
        holder.titleView.setText(item.title);
        holder.creditView.setText(item.altCredit);
        // Any state other than 1, 2 or 3 sets nothing, so the row keeps the look from the view's
        // last use.
        switch (item.state) {
            case 1:
            case 2:
                view.setBackgroundColor(Color.parseColor(item.state == 1 ? "#FFFFFF" : "#de79e0"));
                holder.codeView.setTextColor(Color.BLACK);
                holder.titleView.setTextColor(Color.BLACK);
                holder.creditView.setTextColor(Color.BLACK);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.degrade_color);
                // These text sizes are in sp.
                holder.codeView.setTextSize(12);
                holder.titleView.setTextSize(12);
                holder.creditView.setTextSize(12);
                holder.codeView.setTextColor(Color.WHITE);
                holder.titleView.setTextColor(Color.WHITE);
                holder.creditView.setTextColor(Color.WHITE);
                // The resource dimension is converted to whole pixels.
                view.getLayoutParams().height = view.getResources().getDimensionPixelOffset(R.dimen.quarante_cinq);
                holder.titleView.setGravity(Gravity.CENTER);
                holder.codeView.setGravity(Gravity.CENTER);
                holder.creditView.setGravity(Gravity.CENTER);
                break;
        }
        return view;
    }
}
