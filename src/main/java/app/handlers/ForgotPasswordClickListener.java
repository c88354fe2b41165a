/*
 * Click handler for the forgot-password screen. It saves the email field's text in the activity's
 * pendingEmail field. It shows a toast if that text is empty or fails the validator; otherwise it
 * starts the activity's inner ForgotPasswordTask.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import brivemex.geststudenthecm.Forgot_password;
import brivemex.geststudenthecm.R;

public class ForgotPasswordClickListener implements android.view.View.OnClickListener {
    public final Forgot_password forgotPassword;
    public final EmailValidator validator;

    public ForgotPasswordClickListener(Forgot_password activity, EmailValidator validator) {
        this.forgotPassword = activity;
        this.validator = validator;
    }

    @Override
    public void onClick(View view) {
        forgotPassword.pendingEmail = forgotPassword.emailField.getText().toString();
        if (forgotPassword.pendingEmail.equals("")) {
            // The literal 1 is the value of Toast.LENGTH_LONG, so the message stays on screen for
            // the long duration.
            Toast.makeText(forgotPassword, forgotPassword.getString(R.string.votremail), 1).show();
        } else if (!validator.isValid(forgotPassword.pendingEmail)) {
            Toast.makeText(forgotPassword, forgotPassword.getString(R.string.emailnonvalid), 1).show();
        } else {
            // The task gets its parameters in this order: request URL, email, then
            // databaseContent.
            forgotPassword.new ForgotPasswordTask().execute(new String[]{forgotPassword.forgotPasswordUrl, forgotPassword.pendingEmail, forgotPassword.databaseContent});
        }
    }
}
