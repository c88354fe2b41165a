/*
 * List item click handler that only prints a fixed message to standard output; the CardAdapter
 * passed in is ignored.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

public class DebugItemClickListener implements AdapterView.OnItemClickListener {
    public DebugItemClickListener(CardAdapter ca) { }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        System.out.println("okkk");
    }
}
