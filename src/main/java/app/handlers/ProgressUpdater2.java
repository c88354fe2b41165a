/*
 * Runnable that copies the curriculum's progress count into the task's progress dialog and
 * dismisses the dialog once that count equals exactly 100.
 */
package app.handlers;

import brivemex.geststudenthecm.MyCurriculum;

public class ProgressUpdater2 implements Runnable {
    
    public final ProgressRunnable2 task;

    public ProgressUpdater2(ProgressRunnable2 itask) {
        task = itask;
    }
    
    @Override
    public void run() {
        task.progressDialog.setProgress(MyCurriculum.getProgressCount(task.curriculum));
        if(MyCurriculum.getProgressCount(task.curriculum)==100)
        task.progressDialog.dismiss();
    }
}
