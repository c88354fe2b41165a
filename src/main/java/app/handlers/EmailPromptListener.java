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
 * Opens a prompt asking for an email, with a back button and a confirm button that checks the
 * address.
 */
public class EmailPromptListener implements View.OnClickListener {
    public final GsConnexion connexion;

    @Override
    public void onClick(View view) {
        EditText emailField = new EditText(this.connexion.getApplicationContext());
        // 208 is text combined with the email-address variation, which gives the keyboard its
        // email layout.
        emailField.setInputType(208);
        emailField.setHint("Entrer votre email");
        emailField.setHintTextColor(this.connexion.getResources().getColor(R.color.black));
        emailField.setTextColor(this.connexion.getResources().getColor(R.color.black));
        // The dialog is kept on the activity so that the listeners and later code can reach it.
        this.connexion.baseDialog = new SweetAlertDialog(this.connexion.getApplicationContext(), 3);
        this.connexion.baseDialog.getWindow().setType(2003);
        this.connexion.baseDialog.setCanceledOnTouchOutside(false);
        this.connexion.baseDialog.setTitleText(this.connexion.getString(R.string.motpass));
        this.connexion.baseDialog.setContentText(this.connexion.getString(R.string.infos_password));
        EmailValidator validator = new EmailValidator();
        SweetAlertDialog dialog = this.connexion.baseDialog;
        DialogCancelLockListener cancelListener = new DialogCancelLockListener(this);
        dialog.setCancelText("Retour");
        dialog.setCancelClickListener(cancelListener);
        this.connexion.baseDialog.setConfirmClickListener(new EmailConfirmListener(this, emailField, validator));
        WindowManager.LayoutParams currentAttributes = this.connexion.baseDialog.getWindow().getAttributes();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(currentAttributes);
        // 280 dp becomes pixels for the current screen; with a density of 2.0 that is 560 px. A
        // height of -2 means wrap content.
        params.width = (int) TypedValue.applyDimension(1, 280.0F, this.connexion.getResources().getDisplayMetrics());
        params.height = -2;
        this.connexion.baseDialog.getWindow().setAttributes(params);
        // These run in order: API 23 to 25 use 2005, 26 and later end on the application overlay
        // type, and below 23 the type stays 2003.
        if (Build.VERSION.SDK_INT >= 23) {
            this.connexion.baseDialog.getWindow().setType(2005);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            this.connexion.baseDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }

        if (Build.VERSION.SDK_INT < 23) {
            this.connexion.baseDialog.getWindow().setType(2003);
        }

        // The lookups below only find the layout's views after show(), so the field is added after
        // it.
        this.connexion.baseDialog.show();
        Button confirmButton = (Button) this.connexion.baseDialog.findViewById(R.id.confirm_button);
        confirmButton.setBackgroundColor(ContextCompat.getColor(this.connexion, R.color.okColor));
        LinearLayout container = (LinearLayout) this.connexion.baseDialog.findViewById(R.id.loading);
        int contentIndex = container.indexOfChild(container.findViewById(R.id.content_text));
        // The email field goes directly below the content text.
        container.addView(emailField, contentIndex + 1);
    }

    public EmailPromptListener(GsConnexion connexion) {
        this.connexion = connexion;
    }
}
