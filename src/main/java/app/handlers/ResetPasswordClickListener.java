/*
 * Checks a new password and its confirmation on the reset screen, then starts the screen's update
 * task. Both field texts are first copied into the screen's pendingMessage and pendingText, so
 * those fields hold the last entered values even when a check fails. Checks run in order:
 * password, then confirmation, then equality. The first failure marks its field, shows a long
 * toast and stops.
 */
package app.handlers;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import brivemex.geststudenthecm.ResetPassword;

public class ResetPasswordClickListener implements View.OnClickListener {
    public final ResetPassword passwordScreen;

    public ResetPasswordClickListener(ResetPassword password) {
        passwordScreen = password;
    }

    @Override
    public void onClick(View view) {
        passwordScreen.applyPressedTint(view);

        passwordScreen.pendingMessage = ResetPassword.getPasswordField(passwordScreen).getText().toString();
        passwordScreen.pendingText = ResetPassword.getConfirmPasswordField(passwordScreen).getText().toString();

        if (!ResetPassword.isPasswordValid(passwordScreen, passwordScreen.pendingMessage)) {
            ResetPassword.getPasswordField(passwordScreen).setError(Html.fromHtml("<font color='blue'>Password cannot be empty and length must be greater than tree.</font>"));
            Toast.makeText(passwordScreen, "Password cannot be empty and length must be greater than tree.", Toast.LENGTH_LONG).show();
            return;
        }
        if (!ResetPassword.isPasswordValid(passwordScreen, passwordScreen.pendingText)) {
            ResetPassword.getConfirmPasswordField(passwordScreen).setError(Html.fromHtml("<font color='blue'>Confirm password cannot be empty and length must be greater than tree.</font>"));
            Toast.makeText(passwordScreen, "Confirm password cannot be empty and length must be greater than tree.", Toast.LENGTH_LONG).show();
            return;
        }
        // Example: "abcd" and "abce" may each pass isPasswordValid, yet they still fail here and
        // mark the confirmation field.
        if (!passwordScreen.pendingText.equals(passwordScreen.pendingMessage)) {
            ResetPassword.getConfirmPasswordField(passwordScreen).setError(Html.fromHtml("<font color='blue'>Confirm password error.</font>"));
            Toast.makeText(passwordScreen, "Confirm password error.", Toast.LENGTH_LONG).show();
            return;
        }

        // Task parameters are positional: update URL, new password, login, then the screen's
        // database value.
        passwordScreen.new UpdatePasswordTask().execute(new String[]{ResetPassword.getUpdatePasswordUrl(passwordScreen), passwordScreen.pendingMessage, passwordScreen.login, ResetPassword.getDatabase(passwordScreen)});
    }
}
