package brivemex.geststudenthecm;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.handlers.ConfirmDisconnectListener;
import app.handlers.DisconnectConfirmListener;
import app.handlers.SessionManager;
import dialog.styled.IntroBuilder;

/**
 * Logout confirmation opened from the drawer. Confirming ends the session; both buttons close
 * this screen.
 */
public class Confirm_deconnexion extends AppCompatActivity {
    public SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getApplicationContext());

        // No content view is set, so the dialog is all this screen shows.
        IntroBuilder dialog = new IntroBuilder(this);
        dialog.setIcon(R.drawable.rect4389);
        dialog.setTitle(getString(R.string.conf2));
        dialog.setContent(getString(R.string.conf));
        // Only the buttons close this screen, so the dialog cannot be dismissed without a choice.
        dialog.setCancelable(false);
        dialog.setPositiveText(getString(R.string.confirmer));
        dialog.setPositiveCallback(new DisconnectConfirmListener(Confirm_deconnexion.this));
        dialog.setNegativeText(getString(R.string.annuler));
        // Unlike the confirm listener, the cancel listener is also given the dialog.
        dialog.setNegativeCallback(new ConfirmDisconnectListener(Confirm_deconnexion.this, dialog));
        dialog.show();
    }
}
