/*
 * Item click listener on the TweetAdaptAcademique course list that opens a detail dialog for the
 * tapped MatterItem. The dialog shows the course title, a one-row header list with the code, title
 * and date labels, and a second list with one row per grade. Both lists use MatterListAdapter, and
 * the OK button dismisses the dialog through DialogDismissClick.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.TweetAdaptAcademique;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailClick implements AdapterView.OnItemClickListener {

    public final List items;

    public final TweetAdaptAcademique activity;

    public CourseDetailClick(TweetAdaptAcademique activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_back);

        Button button = (Button) dialog.findViewById(R.id.alertOk);
        button.setOnClickListener(new DialogDismissClick(this,dialog));

        TextView title = (TextView) dialog.findViewById(R.id.title);

        ListView list1 = (ListView) dialog.findViewById(R.id.alertList1);
        ListView list2 = (ListView) dialog.findViewById(R.id.alertList2);

        // Each element of items must be a MatterItem, since every access casts it. The clicked
        // position p2 indexes items directly.
        title.setText(((MatterItem) items.get(p2)).title);

        List first = new ArrayList();
        // The header row gets type 3, which the grade rows below never get.
        first.add(new MatterItem(activity.getResources().getString(R.string.code), activity.getResources().getString(R.string.intitule), activity.getResources().getString(R.string.date),3));

        MatterListAdapter adapter = new MatterListAdapter(activity,first);
        list1.setAdapter(adapter);

        ArrayList two即Second = new ArrayList();
        ArrayList devoirsOfItem = ((MatterItem) items.get(p2)).grades;
        ArrayList datesOfDevoir = ((MatterItem) items.get(p2)).gradeDates;

        // typeEx counts 1, then 2, then resets to 0, so the next row gets 1 again. Grades at j =
        // 0, 1, 2, 3 get types 1, 2, 1, 2. An empty grades list leaves the second list empty.
        for (int typeEx = 0, j = 0; j < devoirsOfItem.size(); j++){
            typeEx++;
            // Row codes get a 1-based suffix, for example code "INF" gives INF-1 and INF-2. gradeDates
            // must be at least as long as grades.
            two即Second.add(new MatterItem(((MatterItem) items.get(p2)).code+"-"+(j+1),(String)devoirsOfItem.get(j), "" + (String) datesOfDevoir.get(j),typeEx));
            if (typeEx==2) typeEx = 0;
        }

        MatterListAdapter adap = new MatterListAdapter(activity,two即Second);
        list2.setAdapter(adap);

        dialog.show();
    }
}
