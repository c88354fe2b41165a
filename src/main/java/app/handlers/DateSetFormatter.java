/*
 * Writes the date picked in the dialog into the owner's birthdateField as dd/mm/yyyy, padding a
 * single-digit day or month with a leading zero.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.util.HttpHelper;

public class DateSetFormatter implements DatePickerDialog.OnDateSetListener { //gérer la date choisie par l'utilisateur
    public final SignUpFragment owner;

    public DateSetFormatter(SignUpFragment signUpFragment) {
        this.owner = signUpFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based, so it is shifted to 1–12 before being compared with 10
        // and written.
        ++month;
        if(month<10) {
            if(day<10) { //on applique des masques afin d'avoir la date au format dd/mm/yyyy
                owner.birthdateField.setText(HttpHelper.joinParts("0", day, "/0", month, "/").append(year).toString());
            }
            else {
                owner.birthdateField.setText(day + "/0" + month + "/" + year);
            }
        }
        else {
            if(day<10) {
                owner.birthdateField.setText(HttpHelper.joinParts("0",day,"/",month,"/").append(year).toString());
            }
            else {
                // For example, day 15 with picker month 10 becomes "15/11/" followed by the year.
                owner.birthdateField.setText(day + "/" + month + "/" + year);
            }
        }
    }
}
