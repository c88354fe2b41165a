/*
 * Validates the forgot-password form and, when both fields are filled, starts code verification.
 * Empty login is checked before empty code, so only the first problem is reported, each with a
 * toast and the progress dialog dismissed.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import brivemex.geststudenthecm.GsConnexion;

/**
 * Checks that login and code are filled in before verifying the code
 */
public class LoginValidationCallback implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public final GsConnexion.ForgotEmailTask owner;
    public final EditText loginField;
    public final EditText codeField;

    public LoginValidationCallback(GsConnexion.ForgotEmailTask task, EditText loginField, EditText codeField) {
        this.owner = task;
        this.loginField = loginField;
        this.codeField = codeField;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog messageDialog) {
        // The login is written to the GsConnexion before any check, so it stays there even when
        // validation fails.
        owner.connexion.pendingMessage = loginField.getText().toString();
        String codeText = codeField.getText().toString();
        // Only the exact empty string is rejected, so a login made of spaces passes.
        if (owner.connexion.pendingMessage.equals("")) {
            Toast.makeText(owner.connexion, "Login must be filled.", Toast.LENGTH_LONG).show();
            GsConnexion.getProgressDialog(owner.connexion).dismiss();
        } else if (codeText.equals("")) {
            Toast.makeText(owner.connexion, "Code must be filled.", Toast.LENGTH_LONG).show();
            GsConnexion.getProgressDialog(owner.connexion).dismiss();
        } else {
            GsConnexion.getProgressDialog(owner.connexion).show();
            GsConnexion.VerifyCodeTask task = owner.connexion.new VerifyCodeTask(null);
            // Arguments go in order: verification URL, login, code, then the login matricule held
            // by GsConnexion.
            task.execute(GsConnexion.getVerificationCodeUrl(owner.connexion), owner.connexion.pendingMessage, codeText, GsConnexion.getLoginMatricule(owner.connexion));
        }
    }
}
