/*
 * Runnable that copies the home activity's load counter into the holder's progress dialog. It
 * dismisses that dialog once the counter reads exactly 100.
 */
package app.handlers;

import brivemex.geststudenthecm.Academic_Result_Home;

/**
 * Runnable wrapper for updating progress;
 * */
public class ProgressUpdater implements Runnable {
	public ProgressUpdater(ProgressRunnable runnable) {
		holder = runnable;
	}
	
	@Override 
	public void run(){
		holder.dialog.setProgress(Academic_Result_Home.getLoadCounter(holder.home));
		// The counter is read a second time here, and only a value of exactly 100 dismisses the
		// dialog.
		if(Academic_Result_Home.getLoadCounter(holder.home) ==100) {
			holder.dialog.dismiss();
		}
	}
	
	public final ProgressRunnable holder;

}
