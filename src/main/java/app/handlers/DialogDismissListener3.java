/*
 * Dismisses the dialog given at construction whenever the view it is set on is clicked, so a
 * button inside a dialog can close that dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener3 implements View.OnClickListener{

    public final Dialog dialog;

    public DialogDismissListener3(ResultItemClickListener listener,
                                  Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
