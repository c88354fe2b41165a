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
 * Adapter for grade tables; rowType picks the style: 1 white, 2 purple, 3 header.
 */
public class MatterListAdapter extends ArrayAdapter<MatterItem> {

    public MatterListAdapter(Context context, List<MatterItem> data) {
        // Resource 0 is passed because getView inflates its own layout.
        super(context, 0, data);
    }
    private class ViewHolder {//Ce viewHolder sera associé à chaque element adapté
        public TextView codeText;
        public TextView titleText;
        public TextView creditText;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused, so every property set for one row type must be reset for the
        // others.
        if(convertView==null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.liste_matter,parent,false);
        //Tout ce qui suit permet de défnir le contenu des differents éléments du tableau de notes et différencier le
        //code (s'il y en a un), l'intitulé et le crédit (s'il y en a un).
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if(viewHolder==null) {
            viewHolder = new ViewHolder();
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.code2);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.inti2);
            viewHolder.creditText = (TextView) convertView.findViewById(R.id.crd2);
            convertView.setTag(viewHolder);
        }

        MatterItem matterData = getItem(position);

        // setting the ID and text for every items in the list
        viewHolder.codeText.setText(matterData.code);
        viewHolder.codeText.setTextColor(Color.BLACK);
        viewHolder.titleText.setText(matterData.title);
        viewHolder.titleText.setTextColor(Color.BLACK);
        viewHolder.creditText.setText(matterData.credit);
        viewHolder.creditText.setTextColor(Color.BLACK);

        // A recycled header row (type 3) gets back the layout's height, size and gravity.
        RowStyle.reset(convertView, viewHolder.codeText, viewHolder.titleText, viewHolder.creditText);

        // Throws NullPointerException if credit is null.
        if (matterData.credit.equals("A programmer"))   //si la matière n'avait pa encore été noté on la place en rouge
            viewHolder.creditText.setTextColor(Color.RED);
        int t = matterData.rowType;   //Le paramètre t permet de colorier les lignes de la liste suivant qu'elles soient
        //paires ou impaires. Ça rend le tout beaucoup plus detaillé.
        if (t == 1)
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));

        // Only types 1 to 3 set a background; any other type keeps whatever the recycled view had.
        if (t == 2)
            convertView.setBackgroundColor(Color.parseColor("#de79e0"));

        if (t == 3){//La première ligne est la ligne de titre : on lui applique un style distinct
            convertView.setBackgroundColor(Color.parseColor("#300030"));
            // The header row changes layout height, text size and gravity; every bind resets them
            // above.
            convertView.getLayoutParams().height = convertView.getResources().
                    getDimensionPixelOffset(R.dimen.quarante);
            viewHolder.codeText.setTextColor(Color.WHITE);
            viewHolder.titleText.setTextColor(Color.WHITE);
            viewHolder.creditText.setTextColor(Color.WHITE);

            // Text size 10 is in scaled pixels, as TextView.setTextSize uses SP by default.
            viewHolder.codeText.setTextSize(10);
            viewHolder.titleText.setTextSize(10);
            viewHolder.creditText.setTextSize(10);

            viewHolder.titleText.setGravity(Gravity.CENTER);
            viewHolder.codeText.setGravity(Gravity.CENTER);
            viewHolder.creditText.setGravity(Gravity.CENTER);
        }
        return convertView;
    }
}
