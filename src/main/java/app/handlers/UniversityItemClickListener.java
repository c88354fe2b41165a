/*
 * Handles a tap on a university row in UniversityPickFragment's list. It clears the other checks,
 * toggles the tapped circle checkbox and records its text in the static selectedUniversity. It
 * then shows a toast, updates the fragment's texts, refetches establishments and notifies the
 * fragment's listener. When showNext is set, it highlights the dialog's confirm button with a tap
 * target. Tapping that target is handled by ProvenanceSelectListener, which carries the guided
 * selection on.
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

/**
 * Handler for university selection;
 * */
public class UniversityItemClickListener implements AdapterView.OnItemClickListener {

	public UniversityItemClickListener(final UniversityPickFragment instance, final ListView list,
			final boolean hasNext, final SweetAlertDialog messageDialog, final View btn) {
		fragment = instance;
		listView = list;
		showNext = hasNext;
		navigator = messageDialog;
		anchor = btn;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// u.checked is read after uncheckAll, so the toggle works from the state uncheckAll left
		// behind.
		fragment.uncheckAll(listView);
		
		CircleCheckBox u = (CircleCheckBox) ((ViewGroup) view).findViewById(R.id.chbx);
		u.setChecked(!u.checked);
		// Stored whether the toggle checked or unchecked the box. CheckBoxListAdapter compares
		// against this static value to re-check rows when they are rebound.
		UniversityPickFragment.selectedUniversity = u.getText().toString();
		Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.getResources().getString(R.string.avez)+" "+ 
				u.getText().toString(), Toast.LENGTH_LONG).show();
		
		fragment.universityText.setText(u.getText());
		fragment.universityDetails.setText(fragment.getResources().getString(R.string.provenanceuniv));
		// Clearing first drops the previous university's establishments before the new fetch.
		fragment.establishments.clear();
		fragment.fetchEstablishments();
		
		fragment.listener.onUniversityPicked(UniversityPickFragment.selectedUniversity);
		// showNext, given at construction, decides whether the guided steps start. Without it the
		// tap only records the choice.
		if(showNext) {
			final SweetAlertDialog dialog = navigator;
			final Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
			final String image = fragment.getResources().getString(R.string.suivant);
			final String description = fragment.getResources().getString(R.string.cliquericietabli);
				// The target is the dialog's confirm button, so the user is led to press it next.
				TapTarget config = TapTarget.forView(confirmButton, image, description);
				config.cancelable(false);
				config.descriptionTextColor(R.color.red);
				config.titleTextSize(20);
				config.titleTextColor(R.color.blue);
				config.tintTarget(false);
				// Passing this and u lets ProvenanceSelectListener write u's label and reach the
				// fragment, anchor and navigator dialog.
				TapTargetView.showFor(dialog, config, new ProvenanceSelectListener(this, u));
		}
	}

	public final UniversityPickFragment fragment;
	public final ListView listView;
	public final boolean showNext;
	/**
	 * The SweetAlert dialog holding the list, dismissed by ProvenanceSelectListener at the next
	 * step.
	 */
	public final SweetAlertDialog navigator;
	/**
	 * The view that the next step's tap target is drawn around.
	 */
	public final View anchor;

}
