/*
 * Item click listener for the establishment list in UniversityPickFragment. A tap clears the boxes
 * through the fragment and toggles the box in the tapped row. It then stores the box text as the
 * static selected establishment, shows a toast, updates the fragment's labels and notifies its
 * listener. When requireConfirm is set, a TapTargetView showcase follows on the dialog.
 */
package app.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import brivemex.geststudenthecm.R;

import socialbutton.CircleCheckBox;

public class CheckBoxItemClick implements AdapterView.OnItemClickListener {
    /**
     * The dialog whose confirm button becomes the showcase target. IntroFinishCallback reads it
     * back through this field to close it.
     */
    public final SweetAlertDialog dialog;

    public final UniversityPickFragment owner;

    /**
     * When false, the listener stops after notifying the fragment and shows no showcase.
     */
    public final boolean requireConfirm;

    public final ListView listView;

    public CheckBoxItemClick(UniversityPickFragment pUniversityPickFragment, ListView listView, boolean shouldconfirm, SweetAlertDialog pDialogUniv) {
        owner = pUniversityPickFragment;
        this.listView = listView;
        requireConfirm = shouldconfirm;
        dialog = pDialogUniv;
    }

    @Override
    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        owner.uncheckAll(listView);
        ViewGroup viewGroup = (ViewGroup) p1;
        // The tapped row view must be a ViewGroup containing a CircleCheckBox with id chbx, or the
        // cast or the lookup fails.
        CircleCheckBox mcbx = (CircleCheckBox) viewGroup.findViewById(R.id.chbx);
        mcbx.setChecked(!mcbx.checked);
        // This is a static field, so the choice outlives this listener. IntroFinishCallback later
        // lower-cases it and writes it to db.txt.
        UniversityPickFragment.selectedEstablishment = mcbx.getText().toString();

        Toast.makeText(owner.getActivity().getApplicationContext(), owner.getResources().getString(R.string.avez) + " " + UniversityPickFragment.selectedEstablishment, Toast.LENGTH_LONG).show();

        owner.establishmentText.setText(mcbx.getText());
        owner.establishmentDetails.setText(owner.getResources().getString(R.string.provenanceetabli));
        // onConfirmed(true) is sent before the picked name. IntroChoiceCallback sends false on its
        // own path.
        owner.listener.onConfirmed(true);
        owner.listener.onEstablishmentPicked(owner.selectedEstablishment);

        // When confirmation is required, a showcase is pointed at the dialog's confirm button. IntroFinishCallback
        // then finishes the flow.
        if (requireConfirm) {
            Button targetButton =  dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
            TapTarget showcaseBuilder = TapTarget.forView(targetButton, owner.getResources().getString(R.string.endreconf), owner.getResources().getString(R.string.cliquerici));
            // showcaseBuilder and config are the same object, so each setter below changes the
            // target that is shown.
            TapTarget config = showcaseBuilder;
            config.cancelable(false);
            config.descriptionTextColor(R.color.red);
            config.titleTextSize(20);
            config.titleTextColor(R.color.blue);
            config.tintTarget(false);
            TapTargetView.showFor(dialog,config, new IntroFinishCallback(this));}
        }
    }
