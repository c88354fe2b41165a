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
        // pendingCode holds the login field and lastError holds the code field. Only exactly empty
        // text is rejected; spaces pass.
        activity.pendingCode = activity.getLoginField().getText().toString();
        activity.lastError = activity.getCodeField().getText().toString();

        if (activity.pendingCode.equals("")) {
            Toast.makeText(activity, "Login must be filled.", Toast.LENGTH_LONG).show();
        } else if (activity.lastError.equals("")) {
            Toast.makeText(activity, "Code must be filled.", Toast.LENGTH_LONG).show();
        } else {
            (activity.new VerifyTask()).execute(activity.getVerifyUrl(), activity.pendingCode, activity.lastError, activity.getDatabase());
        }
    }
}
