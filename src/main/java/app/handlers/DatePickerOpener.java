/*
 * Shows a date picker preset to the owner fragment's year, month and day, and sends the chosen
 * date to the fragment's dateSetListener.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.view.View;

public class DatePickerOpener implements View.OnClickListener {
    public final SignUpFragment owner;

    public DatePickerOpener(SignUpFragment signUpFragment) {
        this.owner = signUpFragment;
    }

    @Override
    public void onClick(View v) {

        new DatePickerDialog(owner.getActivity(),owner.dateSetListener, owner.year, owner.month, owner.day).show();
    }
}
