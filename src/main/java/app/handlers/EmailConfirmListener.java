package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import app.util.HttpHelper;
import dialog.alert.MessageDialog;
import brivemex.geststudenthecm.R;

public class EmailConfirmListener implements MessageDialog.Callback {
    public final EmailPromptListener owner;
    public final EditText emailField;
    public final EmailValidator validator;

    public EmailConfirmListener(EmailPromptListener owner, EditText emailField, EmailValidator validator) {
        this.owner = owner;
        this.emailField = emailField;
        this.validator = validator;
    }

    @Override
    public void onAction(MessageDialog sDialog) {
        // The entered email is stored on the connexion activity so the task and later steps can
        // read it.
        owner.connexion.pendingValue = this.emailField.getText().toString();
        System.out.println(HttpHelper.concat("enteredEmail = ").append(owner.connexion.pendingValue).toString());

        // Only an address the validator accepts triggers the request, and it is sent along with
        // the stored matricule.
        if (this.validator.isValid(owner.connexion.pendingValue)) {
            owner.connexion.getProgressDialog().show();
            (owner.connexion.new EmailTask()).execute(owner.connexion.getForgotUsernameUrl(), owner.connexion.pendingValue, owner.connexion.getLoginMatricule());

        } else {
            Toast.makeText(owner.connexion, owner.connexion.getString(R.string.emailnonvalid), Toast.LENGTH_LONG).show();
            // A rejected address dismisses any progress dialog still showing.
            owner.connexion.getProgressDialog().dismiss();
        }
    }
}
