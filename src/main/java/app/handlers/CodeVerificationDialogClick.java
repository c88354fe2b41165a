package app.handlers;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Opens a prompt asking for a pseudo and a numeric code, then submits both to the login listener.
 */
public class CodeVerificationDialogClick implements View.OnClickListener {
    public final GsConnexion connexion;

    @Override
    public void onClick(View view) {
        EditText pseudoField = new EditText(this.connexion.getApplicationContext());
        // Input type 1 is plain text and 2 is numeric, so the code field brings up a number
        // keyboard.
        pseudoField.setInputType(1);
        pseudoField.setHint("Entrer votre pseudo");
        pseudoField.setHintTextColor(this.connexion.getResources().getColor(R.color.black));
        pseudoField.setTextColor(this.connexion.getResources().getColor(R.color.black));
        EditText codeField = new EditText(this.connexion.getApplicationContext());
        codeField.setInputType(2);
        codeField.setHint("Entrer votre code");
        codeField.setHintTextColor(this.connexion.getResources().getColor(R.color.black));
        codeField.setTextColor(this.connexion.getResources().getColor(R.color.black));
        // The dialog is stored on the activity so that the listeners and later code can reach it.
        this.connexion.codeDialog = new SweetAlertDialog(this.connexion.getApplicationContext(), 3);
        this.connexion.codeDialog.getWindow().setType(2003);
        this.connexion.codeDialog.setTitleText(this.connexion.getString(R.string.codeverif));
        this.connexion.codeDialog.setContentText(this.connexion.getString(R.string.verification_info));
        SweetAlertDialog dialog = this.connexion.codeDialog;
        CancelDialogListener cancelListener = new CancelDialogListener(this);
        dialog.setCancelText("Retour");
        dialog.setCancelClickListener(cancelListener);
        this.connexion.codeDialog.setConfirmClickListener(new LoginSubmitListener(this, pseudoField, codeField));
        WindowManager.LayoutParams currentAttributes = this.connexion.codeDialog.getWindow().getAttributes();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(currentAttributes);
        // 280 dp becomes pixels for the current screen; with a density of 3.0 that is 840 px. A
        // height of -2 means wrap content.
        params.width = (int) TypedValue.applyDimension(1, 280.0F, this.connexion.getResources().getDisplayMetrics());
        params.height = -2;
        this.connexion.codeDialog.getWindow().setAttributes(params);
        // Evaluated in order: 23 to 25 use 2005, 26 and later end on the application overlay type,
        // and below 23 the type stays 2003.
        if (Build.VERSION.SDK_INT >= 23) {
            this.connexion.codeDialog.getWindow().setType(2005);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            this.connexion.codeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }

        if (Build.VERSION.SDK_INT < 23) {
            this.connexion.codeDialog.getWindow().setType(2003);
        }

        // The lookups below need the shown window, so the inputs are added after show().
        this.connexion.codeDialog.show();
        Button confirmButton = (Button) this.connexion.codeDialog.findViewById(R.id.confirm_button);
        confirmButton.setBackgroundColor(ContextCompat.getColor(this.connexion, R.color.okColor));
        LinearLayout container = (LinearLayout) this.connexion.codeDialog.findViewById(R.id.loading);
        int contentIndex = container.indexOfChild(container.findViewById(R.id.content_text));
        container.addView(pseudoField, contentIndex + 1);
        // The pseudo field goes first, directly below the content text, and the code field follows
        // it.
        container.addView(codeField, contentIndex + 2);
    }

    public CodeVerificationDialogClick(GsConnexion connexion) {
        this.connexion = connexion;
    }
}
