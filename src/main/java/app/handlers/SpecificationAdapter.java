/*
 * Binds SpecificationItem rows to the specification_view_table layout, with credit, title, code
 * and number columns. A ViewHolder in the view's tag caches the four TextViews, so recycled rows
 * skip the findViewById lookups. State 1 and state 2 give plain rows with different background
 * colours and black text. State 3 is a header row with a gradient background, white 12sp text, a
 * fixed height and a centred title.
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

public class SpecificationAdapter extends ArrayAdapter<SpecificationItem> {


	
	/**
	 * Holds the four column TextViews, looked up once per inflated view.
	 */
	private class ViewHolder {
	
        public TextView numberView;
        public TextView creditView;
        public TextView codeView;
        public TextView titleView;

    }
	
    public SpecificationAdapter(Context context, List<SpecificationItem> spec) {
        super(context, 0, spec);
    }
    
   
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.specification_view_table, parent, false);
        }
        // A new view has no tag, so the holder is created and attached. A recycled view keeps its
        // existing holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.creditView = (TextView) view.findViewById(R.id.cr);
            holder.titleView = (TextView) view.findViewById(R.id.intitule);
            holder.codeView = (TextView) view.findViewById(R.id.code);
           
            holder.numberView = (TextView) view.findViewById(R.id.no);
            view.setTag(holder);
        }

        // Text is bound from the item's credit, title, code and number fields, which the matching
        // SpecificationItem constructors fill.
        SpecificationItem spec = getItem(position);
        holder.creditView.setText(spec.credit);
        holder.titleView.setText(spec.title);
        holder.codeView.setText(spec.code);
       
        holder.numberView.setText(spec.number);
       
       
        // A recycled header row (state 3) gets back the layout's height, size and gravity. Colours
        // and background are set by states 1 to 3 only; any other state keeps the previous row's.
        RowStyle.reset(view, holder.creditView, holder.titleView, holder.codeView, holder.numberView);
        switch(spec.state){
        
        case 1: 
        case 2:
        	// The inner switch picks the first colour for state 1 and the second for state 2. Both
        	// states then get black text in every column.
        	String a = "#FFFFFF";
        	 String d = "#de79e0";
        	 switch(spec.state){
        	 case 1:
        		view.setBackgroundColor(Color.parseColor(a));
        		break;
        	 case 2:
        		 view.setBackgroundColor(Color.parseColor(d));
        		 break;
        	 
        	 }
        	
        	holder.creditView.setTextColor(Color.BLACK);
        	holder.titleView.setTextColor(Color.BLACK);
            holder.codeView.setTextColor(Color.BLACK);
           
        	holder.numberView.setTextColor(Color.BLACK);
        	break;
        case 3:
            	
        	 
        	// Header background comes from the degrade_color drawable instead of a flat colour.
        	view.setBackgroundResource(R.drawable.degrade_color);
        	
        	// setTextSize(float) is in scaled pixels, so all four header columns use 12sp.
        	holder.creditView.setTextSize(12);
        	holder.titleView.setTextSize(12);
            holder.codeView.setTextSize(12);
           
        	holder.numberView.setTextSize(12);
    	      
          
          holder.creditView.setTextColor(Color.WHITE);
          holder.titleView.setTextColor(Color.WHITE);
          holder.codeView.setTextColor(Color.WHITE);
          
          holder.numberView.setTextColor(Color.WHITE);
       
          // Header height comes from a dimension resource, converted to whole pixels by
          // getDimensionPixelOffset.
          view.getLayoutParams().height = view.getResources().getDimensionPixelOffset(R.dimen.quarante_cinq);
          // Only the title is centred here; the other three columns keep their layout gravity.
          holder.titleView.setGravity(Gravity.CENTER);
          
          break;
        }
      
        return view;
    }
    
    
}
