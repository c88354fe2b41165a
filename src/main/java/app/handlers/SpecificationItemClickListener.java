/*
 * Item-click handler for SpecificationTable's list. It tints the pressed row, then shows a
 * SweetAlertDialog titled with the tapped item. The dialog's body is a new ListView made of a
 * header row and one row for each string in that item's items list.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.SpecificationTable;

import java.util.ArrayList;
import java.util.List;

public class SpecificationItemClickListener implements ListView.OnItemClickListener {
    public final SpecificationTable table;
    public final List items;

    public SpecificationItemClickListener(SpecificationTable activity, List items) {
        this.table = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        table.applyPressedTint(view);

        // Type 0 is SweetAlertDialog's normal type, which shows no icon.
        SweetAlertDialog dialog = new SweetAlertDialog(table, 0);

        // Feature 1 is Window.FEATURE_NO_TITLE, which hides the platform title bar.
        dialog.requestWindowFeature(1);
        dialog.setTitleText(((SpecificationItem) items.get(position)).title);
        dialog.setConfirmText("Ok!");
        dialog.setConfirmClickListener(new DismissCallback2(this));

        ListView tmp_alert_list = new ListView(table.getApplicationContext());

        List original = new ArrayList();

        int k = 0;
        // The header row uses style 3 so that it stands apart from the data rows, which use styles
        // 1 and 2.
        original.add(new SpecificationItem(3, "No", "Code", "Intitule"));

        ArrayList tmp = ((SpecificationItem) items.get(position)).items;

        // k alternates between 1 and 2 for the row style
        for (int i = 0; i < tmp.size(); i++) {
            if (k == 2)
                k = 0;
            // Here k becomes 1, 2, 1, 2 and so on. For item code C, the second string gives row
            // number "2", code "C-2" and style 2.
            original.add(new SpecificationItem(++k, "" + (i + 1), ((SpecificationItem) items.get(position)).code + "-" + (i + 1), (String) tmp.get(i)));
        }

        AlertRowAdapter alert_array_adapter = new AlertRowAdapter(table, original);
        tmp_alert_list.setAdapter(alert_array_adapter);

        dialog.setCustomView(tmp_alert_list);

        dialog.show();

        // Looked up after show() because the dialog's views are built when it is first shown.
        Button k2 = (Button) dialog.findViewById(R.id.confirm_button);
        k2.setBackgroundColor(ContextCompat.getColor(table, R.color.sweet_btn_bg_color));
    }
}
