/*
 * Worker loop that raises the MyCurriculum progress counter by one and sleeps about 100 ms. After
 * each step it posts a ProgressUpdater2 wrapping this runnable to the curriculum's handler, and it
 * stops once the counter reaches 100.
 */
package app.handlers;

import android.app.ProgressDialog;

import brivemex.geststudenthecm.MyCurriculum;

public class ProgressRunnable2 implements Runnable {
    public ProgressRunnable2(MyCurriculum curriculum, ProgressDialog progressDialog) {
        this.curriculum = curriculum;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
        // Starting from a count of 0, this loop runs 100 times, which takes about ten seconds.
        while(MyCurriculum.getProgressCount(curriculum) < 100)
        {
            MyCurriculum.setProgressCount(curriculum,
                    MyCurriculum.getProgressCount(curriculum) + 1);
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            MyCurriculum.getHandler(curriculum).post(new ProgressUpdater2(this));
        }
    }

    public final MyCurriculum curriculum;
    public final ProgressDialog progressDialog;
}
