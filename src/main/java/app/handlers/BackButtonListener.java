/*
 * Dialog button handler that does nothing itself; an AlertDialog still closes after any of its
 * buttons is pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public class BackButtonListener implements DialogInterface.OnClickListener {

    public BackButtonListener(SubjectPickerClickListener listener) {}

    public void onClick(DialogInterface dialog, int which) {

    }
}
