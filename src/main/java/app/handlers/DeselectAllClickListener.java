/*
 * Clears every checkbox in the subject picker by rebuilding the units from the stored UE JSON with
 * the selection flag false, then swapping a fresh adapter into the dialog's list.
 */
package app.handlers;

import android.view.View;
import android.widget.ListView;

import brivemex.geststudenthecm.Request;

public class DeselectAllClickListener implements View.OnClickListener {
    public final ListView listView;
    public final SubjectPickerClickListener picker;

    public DeselectAllClickListener(SubjectPickerClickListener listener, ListView listView) {
        picker = listener;
        this.listView = listView;
    }

    public void onClick(View v) {
        // The units must be stored first, because the adapter below is built from
        // Request.getUnits.
        Request.setUnits(picker.request, Request.parseUnitsFor(picker.request, false, Request.getUeJson(picker.request)));
        Request.setPendingRequest(picker.request, new CheckableListAdapter(picker.request, Request.getUnits(picker.request)));
        // Setting the adapter on the same ListView the dialog shows replaces the visible checked
        // state at once.
        listView.setAdapter(Request.getPendingRequest(picker.request));
    }
}
