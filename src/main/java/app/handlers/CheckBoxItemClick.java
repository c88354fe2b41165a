package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import brivemex.geststudenthecm.R;

import socialbutton.CircleCheckBox;

/**
 * Handles a pick in the establishment list. It makes the tapped row the only checked one, records
 * its name and may show a confirm showcase.
 */
public class CheckBoxItemClick implements AdapterView.OnItemClickListener {
    public final d.a.a.n dialog;

    public final UniversityPickFragment owner;

    public final boolean requireConfirm;

    public final ListView listView;

    public CheckBoxItemClick(UniversityPickFragment pUniversityPickFragment, ListView listView, boolean shouldconfirm, d.a.a.n pDialogUniv) {
        owner = pUniversityPickFragment;
        this.listView = listView;
        requireConfirm = shouldconfirm;
        dialog = pDialogUniv;
    }

    @Override
    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Clears every row first, so at most the tapped row can end up checked.
        UniversityPickFragment.uncheckAllFor(owner,listView);
        ViewGroup viewGroup = (ViewGroup) p1;
        CircleCheckBox mcbx = (CircleCheckBox) viewGroup.findViewById(R.id.chbx);
        // Toggles the row, so tapping a checked row leaves nothing checked. The name is still
        // recorded and "next" is still enabled.
        mcbx.setChecked(!mcbx.checked);
        UniversityPickFragment.selectedEstablishment = mcbx.getText().toString();

        Toast.makeText(owner.getActivity().getApplicationContext(), owner.getResources().getString(R.string.avez) + " " + UniversityPickFragment.selectedEstablishment, Toast.LENGTH_LONG).show();

        UniversityPickFragment.getEstablishmentText(owner).setText(mcbx.getText());
        UniversityPickFragment.getEstablishmentDetails(owner).setText(owner.getResources().getString(R.string.provenanceetabli));
        owner.listener.setNextEnabled(true);
        owner.listener.setSelectedName(owner.selectedEstablishment);

        // When confirmation is required, a showcase is pointed at dialog.E. IntroFinishCallback
        // then finishes the flow.
        if (requireConfirm) {
            Button targetButton =  dialog.E;
            f.t showcaseBuilder = new f.t(targetButton, owner.getResources().getString(R.string.endreconf), owner.getResources().getString(R.string.cliquerici));
            f.d_2 config = showcaseBuilder;
            config.x = false;
            config.m = R.color.red;
            config.b(20);
            config.l = R.color.blue;
            config.y = false;
            f.r.a(dialog,config, new IntroFinishCallback(this));}
        }
    }
