/*
 * Checks the new password and its confirmation, then starts the password reset. Checks run in a
 * fixed order: password length rule, confirmation length rule, then equality. Only the first
 * failure is reported, as a blue field error and a toast. Whether a length is acceptable is
 * decided by GsConnexion.checkValidLength.
 */
package app.handlers;

import android.text.Html;
import android.widget.EditText;
import android.widget.Toast;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Validates that the password have a long enough length
 */
public class PasswordValidationCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public final EditText confirmField;
    public final EditText passwordField;
    public final GsConnexion.VerifyCodeTask owner;

    public PasswordValidationCallback(GsConnexion.VerifyCodeTask task, EditText passwordField, EditText confirmField) {
        this.owner = task;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        String password = passwordField.getText().toString();
        String confirmpassword = confirmField.getText().toString();
        // The password is checked before its confirmation, so a bad password hides any problem
        // with the confirmation.
        if (!GsConnexion.checkValidLength(owner.connexion, password)) {
            passwordField.setError(Html.fromHtml("<font color='blue'>Password cannot be empty and length must be greater than ten.</font>"));
            Toast.makeText(owner.connexion, "Password cannot be empty and length must be greater than ten.", Toast.LENGTH_LONG).show();
            GsConnexion.getProgressDialog(owner.connexion).dismiss();
        } else if (!GsConnexion.checkValidLength(owner.connexion, confirmpassword)) {
            confirmField.setError(Html.fromHtml("<font color='blue'>Confirm password cannot be empty and length must be greater than ten.</font>"));
            Toast.makeText(owner.connexion, "Confirm password cannot be empty and length must be greater than ten.", Toast.LENGTH_LONG).show();
        } else if (!password.equals(confirmpassword)) {
            confirmField.setError(Html.fromHtml("<font color='blue'>Confirm password error.</font>"));
            Toast.makeText(owner.connexion, "Confirm password error.", Toast.LENGTH_LONG).show();
            GsConnexion.getProgressDialog(owner.connexion).dismiss();
        } else {
            // The progress dialog is shown before the task starts, so it covers the whole network
            // call.
            GsConnexion.getProgressDialog(owner.connexion).show();
            GsConnexion.ResetPasswordTask task = owner.connexion.new ResetPasswordTask(null);
            // Arguments go in order: update URL, new password, the login held in the GsConnexion's
            // pendingMessage field, then the login matricule.
            task.execute(GsConnexion.getUpdatePasswordUrl(owner.connexion), password, owner.connexion.pendingMessage, GsConnexion.getLoginMatricule(owner.connexion));
        }
    }
}
