/*
 * Opens a dialog listing the units as checkboxes, with select-all and deselect-all buttons in a
 * footer. Each opening rebuilds the units with every box unchecked, so earlier checks are
 * discarded. OK hands control to SelectionConfirmListener. The footer listeners get the same
 * ListView so they can swap adapters while the dialog stays open.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;

public class SubjectPickerClickListener implements View.OnClickListener {
    public final Request request;

    public SubjectPickerClickListener(Request request) {
        this.request = request;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(request, R.style.AppCompatAlertDialoStyle);
        builder.setNegativeButton("Retour", new BackButtonListener(this));
        builder.setPositiveButton("OK", new SelectionConfirmListener(this));

        // The adapter is built after the units are stored, because it reads Request.getUnits.
        Request.setUnits(request, Request.parseUnitsFor(request, false, Request.getUeJson(request)));
        Request.setPendingRequest(request, new CheckableListAdapter(request, Request.getUnits(request)));

        ListView listView = new ListView(request.getApplicationContext());
        listView.setBackground(request.getResources().getDrawable(R.drawable.img_background));
        request.inflater = request.getLayoutInflater();
        ViewGroup footer = (ViewGroup) request.inflater.inflate(R.layout.listview_footer, listView, false);
        // The footer is added before setAdapter, an order older Android ListViews require.
        listView.addFooterView(footer);
        listView.setAdapter(Request.getPendingRequest(request));

        AlertDialog alert11 = builder.create();
        alert11.setTitle(request.getResources().getString(R.string.choix2));
        alert11.setView(listView);
        alert11.setIcon(R.drawable.gs_list_univ);
        alert11.show();

        // The footer buttons are looked up only after the dialog is shown, and stored on the
        // Request.
        Request.setProposalButton(request, (Button) footer.findViewById(R.id.select));
        Request.setHistoryButton(request, (Button) footer.findViewById(R.id.deselect));
        // Marks the select-all button as selected when the dialog first appears.
        Request.getProposalButton(request).setSelected(true);
        Request.getProposalButton(request).setOnClickListener(new SelectAllClickListener(this, listView));
        Request.getHistoryButton(request).setOnClickListener(new DeselectAllClickListener(this, listView));
    }
}
