package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.util.HttpHelper;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.TweetAdaptMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a dialog listing one subject's grades in two columns: a header row on the left, the
 * numbered grades with their dates on the right.
 */
public class ResultItemClickListener implements AdapterView.OnItemClickListener {
    public final TweetAdaptMain activity;
    public final List items;
    public ResultItemClickListener(TweetAdaptMain tweetAdaptMain, List list) {
        this.activity = tweetAdaptMain;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) { //création de la boîte de dialogue affichant les résultats

        // A new dialog is built on each click, so nothing from a previous item carries over.
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //suppression de titre par défaut
        //setting custom layout to dialog
        dialog.setContentView(R.layout.dialog_back);

        Button ok = (Button) dialog.findViewById(R.id.alertOk); //bouton Ok
        ok.setOnClickListener(new DialogDismissListener3(this,dialog)); //ajout du click listener sur ce bouton

        TextView titleView = (TextView) dialog.findViewById(R.id.title); //on récupère l'identificateur de la ressource qui sera affiché en titre
        ListView left = (ListView) dialog.findViewById(R.id.alertList1); //on prend l'identificateur de la ressource correspondant à la colonne 1 du tableau.
        ListView right = (ListView) dialog.findViewById(R.id.alertList2);//idem pour la colonne 2 du tableau

        // position is the clicked row and must index items; every element is cast to MatterItem, so
        // any other type throws ClassCastException.
        titleView.setText(((MatterItem) items.get(position)).title); //le nom de la matière est affiché dans le titre.

        //L'algorithme suivant permet de décomposer les données reçues et de les insérer en colonne dans le tableau.
        // les Contructeurs des instances MatterItems sont paramètrés de la manière suivante:
        //MatterItem(String code, String title, String credit, int type)
        //ou type est le type de l'objet à créer:
        //si type = 1 alors on a une première ligne normale
        //si type = 2 aloes on a une deuxième ajnsi de suite.
        //ainsi à une note correspond les attributs suivants:credit impair = 1 et credit apair = 2

        List<MatterItem> data1 = new ArrayList<>(); //instanciation d'une collection mutable b(remplissable)
        // Type 3 marks the header row, which MatterListAdapter styles with dark background and
        // white centred text.
        data1.add(new MatterItem(activity.getResources().getString(R.string.code),
                activity.getResources().getString(R.string.intitule),
                activity.getResources().getString(R.string.date), 3)); //ajout de la première ligne du tableau alias les titres de colonnes
        MatterListAdapter ma0 = new MatterListAdapter(activity, data1); //instanciation d'un objet de type MatterListAdapter que l'on remplit de données à l'aide déjà du constructeur.
        left.setAdapter(ma0); //association de l'objet créé au mécanisme de remplissage du tableau via un object de type ListView
        List<MatterItem> data = new ArrayList<>(); //instanciation d'une seconde collection mutable pour contenir les données préparées pour l'affichage.

        // j alternates 1, 2, 1, 2 so the adapter shades rows alternately; it is reset to 0 after
        // 2.
        int j = 0; //marquer qui permettra de garder l'information sur la parité du numero de la note(paire ou impaire).
        ArrayList<String> b = ((MatterItem) items.get(position)).grades;//récupération de la liste des identifiant des notes obtenues.
        // gradeDates is read by the same index as grades, so it must hold at least as many entries
        // as grades or get(i) throws.
        ArrayList<String> date = ((MatterItem) items.get(position)).gradeDates;//récupération de la liste des dates où les notes furent obtenues.

        for (int i = 0; i < b.size(); i++) {
            j++;
            // Each row code is the subject code plus a 1-based grade number, e.g. code "M1" gives
            // "M1-1", "M1-2".
            data.add(new MatterItem(((MatterItem) items.get(position)).code + "-" + (i + 1), b.get(i), HttpHelper.newBuilder("").append(date.get(i)).toString(), j));
            //ainsi l'identifiant de chaque note = Code Matière - Numero de la note
            if (j == 2) {
                j = 0; //on repart sur une ligne impaire.
            }
        }
        MatterListAdapter ma1 = new MatterListAdapter(activity, data); //création du tableau associé aux notes
        right.setAdapter(ma1); // on l'affiche
        dialog.show(); //on affiche le dialog
    }
}
