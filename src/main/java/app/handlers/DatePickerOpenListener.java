/*
 * Opens a date picker preset to the sign-up screen's stored year, month and day, and hands the
 * picked date to the screen's dateSetListener.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.view.View;

public class DatePickerOpenListener implements View.OnClickListener{

    public final SignUpFragment screen;

    public DatePickerOpenListener(SignUpFragment screen){
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // DatePickerDialog takes a zero-based month, so screen.month must hold 0 for January.
        new DatePickerDialog(screen.getActivity(), screen.dateSetListener,
                screen.year, screen.month, screen.day).show();
    }
}
