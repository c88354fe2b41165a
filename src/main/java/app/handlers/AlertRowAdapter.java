/*
 * Binds SpecificationItem rows to the alert_row layout, showing each item's number, code and
 * title. Rows are recycled: a ViewHolder kept in the view's tag caches the three TextViews, and
 * each call rebinds the text and then the style. State 1 gives a white row and state 2 a second
 * background colour, both with black text. State 3 is a header row with a gradient background,
 * small white text and a fixed height. Any other state leaves the styling the recycled view
 * already had.
 */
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

public class AlertRowAdapter extends ArrayAdapter<SpecificationItem> {


	
	/**
	 * Caches the row's TextViews so findViewById runs only once per inflated view, not on every
	 * bind.
	 */
	private class ViewHolder {
	
        public TextView numberView;
        public TextView codeView;
        public TextView titleView;
        
       
    }
	
    public AlertRowAdapter(Context context, List<SpecificationItem> spec) {
        super(context, 0, spec);
    }
 
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.alert_row, parent, false);
        }
        // A freshly inflated view has no tag yet, so its holder is built here and stored. A
        // recycled view returns the holder it already has.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.numberView = (TextView) view.findViewById(R.id.no);
            holder.codeView = (TextView) view.findViewById(R.id.code);
            holder.titleView = (TextView) view.findViewById(R.id.intitule);
            
            view.setTag(holder);
        }

        SpecificationItem spec = getItem(position);
        holder.numberView.setText(spec.number);
        holder.codeView.setText(spec.code);
        holder.titleView.setText(spec.title);
        
       
        // A recycled header row (state 3) gets back the layout's height, size and gravity.
        RowStyle.reset(view, holder.numberView, holder.codeView, holder.titleView);
        // The style is chosen by spec.state. For example, state 2 gives the second background
        // colour with black text, and state 3 gives the header look.
        switch(spec.state){
        
        case 1: 
        case 2:
        	// The two background colours are parsed on each bind. The inner switch picks the first
        	// for state 1 and the second for state 2, and both states then share the black text.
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
        	
        	holder.numberView.setTextColor(Color.BLACK);
            holder.codeView.setTextColor(Color.BLACK);
           
        	holder.titleView.setTextColor(Color.BLACK);
        	break;
        case 3:
            	
        	// Resources are taken from the row view to look up the header height below.
        	Resources res = view.getResources();
        	view.setBackgroundResource(R.drawable.degrade_color);
        	
            // setTextSize(float) is in scaled pixels, so header text is 10sp in all three columns.
            holder.numberView.setTextSize(10);
            holder.codeView.setTextSize(10);
           
        	holder.titleView.setTextSize(10);
    	      
          holder.numberView.setTextColor(Color.WHITE);
          holder.codeView.setTextColor(Color.WHITE);
          holder.titleView.setTextColor(Color.WHITE);
          
       
          // Header rows get a fixed height taken from a dimension resource.
          view.getLayoutParams().height = res.getDimensionPixelOffset(R.dimen.quarante_cinq);
          // Only the title and code are centred; the number column keeps its layout gravity.
          holder.titleView.setGravity(Gravity.CENTER);
          holder.codeView.setGravity(Gravity.CENTER);
          break;
        }
      
        return view;
    }
    
    
}
