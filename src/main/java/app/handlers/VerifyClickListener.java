/*
 * On a click, highlights the button and copies the login and code fields into the activity's
 * pendingCode and lastError fields. Only when both are non-empty does it start VerificationTask
 * with the verify URL, both values and the database value.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import brivemex.geststudenthecm.VerificationCode;

public class VerifyClickListener implements View.OnClickListener {

    public final VerificationCode activity;


    public VerifyClickListener(VerificationCode activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.highlightButton(v);
        activity.pendingCode = VerificationCode.getLoginField(activity).getText().toString();
        activity.lastError = VerificationCode.getCodeField(activity).getText().toString();

        // The checks run in order, so with both fields empty only the login toast shows;
        // whitespace counts as filled because nothing is trimmed.
        if (activity.pendingCode.equals("")) {
            Toast.makeText(activity, "Login must be filled.", Toast.LENGTH_LONG).show();
        } else if (activity.lastError.equals("")) {
            Toast.makeText(activity, "Code must be filled.", Toast.LENGTH_LONG).show();
        } else {
            (activity.new VerificationTask()).execute(VerificationCode.getVerifyUrl(activity), activity.pendingCode, activity.lastError, VerificationCode.getDatabase(activity));
        }
    }
}
