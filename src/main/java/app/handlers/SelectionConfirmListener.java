/*
 * On OK, turns the picker's checked items into the Request's selection state and fills the choice
 * spinner with their titles. It reads the static CheckableListAdapter.items list, which the picker
 * dialog's adapter shares.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectionConfirmListener implements DialogInterface.OnClickListener {
    public final SubjectPickerClickListener picker;

    public SelectionConfirmListener(SubjectPickerClickListener listener) {
        picker = listener;
    }

    public void onClick(DialogInterface builder, int id) {
        Request.setCodeUe(picker.request, "");
        Request.setIntitule(picker.request, "");
        List<String> list1 = new ArrayList<String>();
        // Reset before the loop, so it ends equal to the number of checked items;
        // SendMessageClickListener compares message parts against it.
        Request.setCounter(picker.request, 0);

        for (int i1 = 0; i1 < CheckableListAdapter.items.size(); i1++) {
            if (CheckableListAdapter.items.get(i1).selected) {
                Request.getAndIncrementCounter(picker.request);
                list1.add(CheckableListAdapter.items.get(i1).title);
                // Each selected item appends its subtitle and "#"; two items with subtitles "A1"
                // and "B2" give "A1#B2#", and titles build the intitule string the same way.
                Request.setCodeUe(picker.request, Request.getCodeUe(picker.request) + CheckableListAdapter.items.get(i1).subtitle + "#");
                Request.setIntitule(picker.request,  Request.getIntitule(picker.request) + CheckableListAdapter.items.get(i1).title + "#");
            }
        }

        // With nothing checked, the spinner gets the choice placeholder text instead of being left
        // empty.
        if (Request.getCounter(picker.request) <= 0)
            list1.add(picker.request.getResources().getString(R.string.choix));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(picker.request, android.R.layout.simple_spinner_item, list1);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        picker.request.choiceSpinner.setAdapter(dataAdapter);
    }
}
