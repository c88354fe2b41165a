/*
 * Click listener that calls startBounce on the Update instance it was built with, on every click,
 * ignoring the clicked view.
 */
package app.handlers;

import android.view.View;

import brivemex.geststudenthecm.Update;

public class UpdateClickListener implements View.OnClickListener {
    public UpdateClickListener(Update update) {
        this.update = update;
    }

    @Override
    public void onClick(View v)
    {
        update.startBounce();
    }

    public final Update update;
}
