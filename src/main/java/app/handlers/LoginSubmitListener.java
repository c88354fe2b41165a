package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import brivemex.geststudenthecm.GsConnexion;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Checks the login and code fields, then starts the verification task.
 */
public class LoginSubmitListener implements SweetAlertDialog.OnSweetClickListener {
    public final CodeVerificationDialogClick owner;
    public final EditText loginField;
    public final EditText codeField;

    public LoginSubmitListener(CodeVerificationDialogClick owner, EditText loginField, EditText codeField) {
        this.owner = owner;
        this.loginField = loginField;
        this.codeField = codeField;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The login is stored on the activity before validation, so even an empty value ends up
        // stored there.
        this.owner.connexion.pendingMessage = this.loginField.getText().toString();
        String code = this.codeField.getText().toString();
        // An empty login is reported before an empty code, and each case hides the loading dialog.
        if (this.owner.connexion.pendingMessage.equals("")) {
            Toast.makeText(this.owner.connexion, "Login must be filled.", 1).show();
            GsConnexion.getProgressDialog(this.owner.connexion).dismiss();
        } else if (code.equals("")) {
            Toast.makeText(this.owner.connexion, "Code must be filled.", 1).show();
            GsConnexion.getProgressDialog(this.owner.connexion).dismiss();
        } else {
            GsConnexion.getProgressDialog(this.owner.connexion).show();
            GsConnexion.VerifyCodeTask task = this.owner.connexion.new VerifyCodeTask(null);
            // The task arguments are the verification URL, the login, the code and the stored
            // matricule, in that order.
            task.execute(new String[]{GsConnexion.getVerificationCodeUrl(this.owner.connexion), this.owner.connexion.pendingMessage, code, GsConnexion.getLoginMatricule(this.owner.connexion)});
        }

    }
}
