/*
 * When a note list item is tapped, shows a SweetAlert dialog titled with that item's title,
 * holding a ListView of its sub-entries drawn by NoteRowAdapter. The item at the tapped position
 * must be a SpecificationItem whose items and secondaryItems lists run in parallel. A header row
 * comes first, followed by one row per entry, and the Ok button just dismisses the dialog.
 */
package app.handlers;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.util.HttpHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.MyNote;
import brivemex.geststudenthecm.R;

import java.util.ArrayList;
import java.util.List;

public class NoteItemClickListener implements AdapterView.OnItemClickListener {

    public final MyNote note;
    public final List items;

    public NoteItemClickListener(MyNote note, List items) {
        this.note = note;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        // Gives visual press feedback on the tapped row before the dialog opens.
        note.applyPressedEffect(view);

        SweetAlertDialog messageDialog = new SweetAlertDialog(note, 0);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog
                .setTitleText(((SpecificationItem) items.get(position)).title);
        messageDialog
                .setConfirmText("Ok!");


        messageDialog.setConfirmClickListener(new NoCancelDialogListener(this));
        ListView lv = new ListView(note.getApplicationContext());
        List rowItems;
        rowItems = new ArrayList();
        // The header row carries the column labels and the counter 3, a value the loop below never
        // produces.
        rowItems.add(new SpecificationItem("Note", 3, "Code", "Intitule"));
        int count_ = 0;
        int clockCycle = 0;
        ArrayList spe = ((SpecificationItem) items.get(position)).items;
        ArrayList si = ((SpecificationItem) items.get(position)).secondaryItems;
        // For each index i, the row is built from secondaryItems[i], a counter that alternates 1,
        // 2, 1, 2, the item's code plus "-" plus i+1 (code "MAT" gives MAT-1, MAT-2, MAT-3), and
        // items[i]. secondaryItems must be at least as long as items, or get(i) throws.
        for (int i = 0; i < spe.size(); i++) {
            count_ = count_ + 1;
            clockCycle = clockCycle + 1;
            SpecificationItem rowItem = new SpecificationItem(HttpHelper.newBuilder((String) "").append((String) si.get(i)).toString(), count_, ((SpecificationItem) items.get(position)).code + "-" + clockCycle, (String) spe.get(i));
            rowItems.add(rowItem);
            if (count_ == 2) {
                count_ = 0;
            }
        }
        NoteRowAdapter adapter = new NoteRowAdapter(note, rowItems);

        lv.setAdapter(adapter);
        messageDialog.setCustomView(lv);
        messageDialog.show();

        Button btn = (Button) messageDialog.findViewById(R.id.confirm_button);
        // The confirm button is looked up and coloured only after show, once the dialog's views
        // exist.
        btn.setBackgroundColor(ContextCompat.getColor(note, R.color.sweet_btn_bg_color));

    }
}
