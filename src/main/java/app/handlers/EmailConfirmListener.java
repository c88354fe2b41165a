package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import app.util.HttpHelper;
import brivemex.geststudenthecm.GsConnexion;
import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.R;

public class EmailConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final EmailPromptListener owner;
    public final EditText emailField;
    public final EmailValidator validator;

    public EmailConfirmListener(EmailPromptListener owner, EditText emailField, EmailValidator validator) {
        this.owner = owner;
        this.emailField = emailField;
        this.validator = validator;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The entered email is stored on the connexion activity so the task and later steps can
        // read it.
        owner.connexion.pendingValue = this.emailField.getText().toString();
        System.out.println(HttpHelper.newBuilder("enteredEmail = ").append(owner.connexion.pendingValue).toString());

        // Only an address the validator accepts triggers the request, and it is sent along with
        // the stored matricule.
        if (this.validator.isValid(owner.connexion.pendingValue)) {
            GsConnexion.getProgressDialog(owner.connexion).show();
            (owner.connexion.new ForgotEmailTask(null)).execute(GsConnexion.getForgotUsernameUrl(owner.connexion), owner.connexion.pendingValue, GsConnexion.getLoginMatricule(owner.connexion));

        } else {
            Toast.makeText(owner.connexion, owner.connexion.getString(R.string.emailnonvalid), Toast.LENGTH_LONG).show();
            // A rejected address dismisses any progress dialog still showing.
            GsConnexion.getProgressDialog(owner.connexion).dismiss();
        }
    }
}
