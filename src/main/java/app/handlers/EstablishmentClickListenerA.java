/*
 * On click, asks UniversityPickFragment to show the establishment dialog for the owning fragment,
 * passing along its current isReturning flag.
 */
package app.handlers;

import android.view.View;

public class EstablishmentClickListenerA implements View.OnClickListener {

    public final UniversityPickFragment owner;

    public EstablishmentClickListenerA(UniversityPickFragment op) {
        owner = op;
    }

    @Override
    public void onClick(View view) {
        UniversityPickFragment.showEstablishmentDialog(owner, owner.isReturning);
    }
}
