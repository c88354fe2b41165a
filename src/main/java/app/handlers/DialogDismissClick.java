package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener behind the course detail dialog's OK button. It dismisses the stored Dialog;
 * unlike cancel, dismiss does not fire a cancel listener.
 */
public class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClick(CourseDetailClick detailClick, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
