/*
 * On click, asks the owning fragment to show the university dialog, passing its isReturning flag
 * and its establishment layout.
 */
package app.handlers;

import android.view.View;

public class UniversityClickListenerB implements View.OnClickListener {

    public final UniversityPickFragment owner;

    public UniversityClickListenerB(UniversityPickFragment op) {
        owner = op;
    }

    @Override
    public void onClick(View view) {
        owner.showUniversityDialog(owner.isReturning, owner.establishmentLayout);
    }
}
