package app.handlers;

import android.app.AlertDialog;
import android.content.Context;

import brivemex.geststudenthecm.R;

/**
 * Shows a simple alert with an OK button. status picks the icon: true success, false alert, null
 * none.
 */
public class AlertDialogManager {

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        if (status != null) {
            // Null is checked first, since unboxing a null Boolean in this condition would throw.
            builder.setIcon(status ? R.drawable.success : android.R.drawable.ic_dialog_alert);
        }
        // A button with no listener still closes the dialog.
        builder.setPositiveButton("OK", null);
        // This needs a context that can show a window, such as an activity.
        builder.show();
    }
}
