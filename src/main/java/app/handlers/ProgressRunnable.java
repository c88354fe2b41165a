/*
 * Background loop that advances Academic_Result_Home's load counter toward 100 by one step every
 * 40 ms. After each step it posts a ProgressUpdater to the home screen's handler, so progress is
 * applied on that handler's thread.
 */
package app.handlers;

import android.app.ProgressDialog;

import brivemex.geststudenthecm.Academic_Result_Home;

public class ProgressRunnable implements Runnable {

    public final Academic_Result_Home home;

    public final ProgressDialog dialog;

    public ProgressRunnable(Academic_Result_Home home, ProgressDialog pProgressDialog) {
        this.home = home;
        dialog = pProgressDialog;
    }

    @Override
    public void run() {
        // Starting from 0, this is 100 steps, 100 posts and about 4 seconds. A counter already at
        // 100 or more posts nothing.
        while (Academic_Result_Home.getLoadCounter(home) < 100) {
            int currentCount = Academic_Result_Home.getLoadCounter(home);
            Academic_Result_Home.setLoadCounter(home, currentCount+1);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop keeps going until the counter reaches
                // 100.
                e.printStackTrace();
            }

            // Post the updates to the Handler
            Academic_Result_Home.getHandler(home).post(new ProgressUpdater(this));

        }
    }
}
