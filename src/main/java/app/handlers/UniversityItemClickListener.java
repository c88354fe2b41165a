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
 * Handler for university selection;
 * */
public class UniversityItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * First step of the selection flow. hasNext decides whether the showcase chain continues after
	 * a pick.
	 */
	public UniversityItemClickListener(final UniversityPickFragment instance, final ListView list,
			final boolean hasNext, final d.a.a.n messageDialog, final View btn) {
		fragment = instance;
		listView = list;
		showNext = hasNext;
		navigator = messageDialog;
		anchor = btn;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Clearing every box first keeps at most one university checked.
		UniversityPickFragment.uncheckAllFor(fragment, listView);
		
		CircleCheckBox u = (CircleCheckBox) ((ViewGroup) view).findViewById(R.id.chbx);
		// Toggles the clicked box, so clicking the same item twice leaves nothing checked while
		// selectedUniversity still holds its name.
		u.setChecked(!u.B);
		UniversityPickFragment.selectedUniversity = u.getText().toString();
		Toast.makeText(fragment.e().getApplicationContext(), fragment.o().getString(R.string.avez)+" "+ 
				u.getText().toString(), Toast.LENGTH_LONG).show();
		
		UniversityPickFragment.getUniversityText(fragment).setText(u.getText());
		UniversityPickFragment.getUniversityDetails(fragment).setText(fragment.o().getString(R.string.provenanceuniv));
		// The establishment list is cleared before being refetched for the new university.
		fragment.establishments.clear();
		fragment.fetchEstablishments();
		
		fragment.listener.a(UniversityPickFragment.selectedUniversity);
		// Starts the showcase on the dialog's button, which leads to ProvenanceSelectListener.
		if(showNext) {
			final d.a.a.n b = navigator;
			final Button v = b.E;
			final String image = fragment.o().getString(R.string.suivant);
			final String description = fragment.o().getString(R.string.cliquericietabli);
				f.d_2 config = new f.t(v, image, description);
				config.x = false;
				config.m = R.color.red;
				config.b(20);
				config.l = R.color.blue;
				config.y = false;
				f.r.a(b, config, new ProvenanceSelectListener(this, u));
		}
	}

	public final UniversityPickFragment fragment;
	public final ListView listView;
	public final boolean showNext;
	public final d.a.a.n navigator;
	public final View anchor;

}
